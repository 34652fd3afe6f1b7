/*
 * Exercises the running game scene end to end, mostly by advancing time and then reading sprites,
 * HUD entries and the player's body. The dragon is usually held at x 60, y 470, clear of every
 * lane, so fire, spawns and scoring can be observed without losing hearts. Some tests call the
 * scene's act methods directly to spawn enemies, bosses, collisions and explosions, or step the
 * scene alone so that no spawn tick interferes. A fresh scene comes from
 * SceneManager.loadGameScene. HUD entries 0 to 2 are the hearts, 3 is the score text and 4 is the
 * distance text.
 */
package kr.callerio.game.dragon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import java.lang.reflect.Field;
import java.util.List;

import kr.callerio.game.dragon.manager.ResourcesManager;
import kr.callerio.game.dragon.manager.SceneManager;
import kr.callerio.game.dragon.object.Fire;
import kr.callerio.game.dragon.object.Player;
import kr.callerio.game.dragon.scene.GameOverScene;
import kr.callerio.game.dragon.scene.GameScene;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;

public class GameSceneTest extends GameTestSupport
{
	/** Above the highest lane (420 +- 20), so no basic enemy reaches the dragon or its fire. */
	private static final float CLEAR_OF_LANES = 470;

	@Test
	public void playShowsTheBannerTheHudAndTheDragonHangingStill()
	{
		GameScene game = startGame();

		assertSame(game, SceneManager.getInstance().getCurrentScene());
		// Exactly one tap-to-soar banner is shown before the first tap.
		assertEquals(1, sprites(Sprite.class, resources.tap_to_soar_region).size());
		for (int i = 0; i < 3; i++)
		{
			assertTrue(hud(i).isVisible());
		}
		assertEquals("Score :  0", ((Text) hud(3)).getText().toString());
		assertEquals("0 m", ((Text) hud(4)).getText().toString());
		idle(1000);
		// A second later the dragon is still at 60, 250, so gravity does not move it before the
		// first tap.
		assertEquals(60, player().getX(), 0.01);
		assertEquals(250, player().getY(), 0.01);
	}

	@Test
	public void firstTapDropsTheDragonThenStartsEnemiesBossesTimerAndTenFires()
	{
		startGame();
		Sprite banner = sprites(Sprite.class, resources.tap_to_soar_region).get(0);
		tap(400, 240);
		idle(200);
		// The first tap turns the body dynamic, after which it falls below 240.
		assertEquals(BodyDef.BodyType.DynamicBody, player().body.getType());
		assertTrue(player().getY() < 240);

		// Held above the lanes so that the rest of the test is not cut short by a hit.
		hold(player(), 60, CLEAR_OF_LANES);
		idle(400);
		assertNull(banner.getParent());
		// By now the banner is gone, one boss_01 sprite exists, and the ring of ten basic
		// explosions has been built.
		assertEquals(1, sprites(AnimatedSprite.class, resources.boss_01_region).size());
		assertEquals(10, sprites(AnimatedSprite.class, resources.basic_explosion_region).size());

		idle(600);
		List<Sprite> fires = sprites(Sprite.class, resources.dragon_fire_0_region);
		// Ten fire sprites, all at the dragon's height and between x 105 and 770.
		assertEquals(10, fires.size());
		for (Sprite fire : fires)
		{
			assertTrue(fire.isVisible());
			assertEquals(CLEAR_OF_LANES, fire.getY(), 1);
			assertTrue(fire.getX() >= 105 && fire.getX() <= 770);
		}
		// The first fire has reached x 770 and started again behind the last one.
		assertTrue(fires.get(0).getX() < fires.get(9).getX());

		idle(600);
		// About 1.8 seconds after the tap, the distance reads one metre.
		assertEquals(1, distance());
	}

	@Test
	public void laterTapsMakeTheDragonJump()
	{
		startGame();
		tap(400, 240);
		idle(100);
		float before = player().getY();

		tap(400, 240);
		idle(100);
		// A later tap gives an upward velocity, so the dragon climbs above where it was.
		assertTrue(player().body.getLinearVelocity().y > 0);
		assertTrue(player().getY() > before);
	}

	@Test
	public void eachSecondAddsAMetreAndAPointToTheHud()
	{
		startFlying(CLEAR_OF_LANES);
		// 3.6 seconds of flight give 3 metres and 3 points; only whole seconds count.
		idle(3600);

		assertEquals(3, distance());
		assertEquals(3, score());
	}

	@Test
	public void fireShortensAnEnemysBarByTenAndAtZeroItExplodesForItsScore()
	{
		GameScene game = startFlying(CLEAR_OF_LANES);
		idle(600);
		// After the spawn call the enemy is moved onto the fire's height so the fire can reach it.
		game.actBasicEnemy01(true);
		idle(20);
		AnimatedSprite enemy = sprites(AnimatedSprite.class, resources.basic_enemy_01_region).get(0);
		enemy.setY(CLEAR_OF_LANES);

		// Polled every 17 ms, about one 60 Hz frame, until the first hit; the bar drops from 50 to
		// 40, so one hit removes 10.
		while (bar(enemy).getWidth() == 50)
		{
			idle(17);
		}
		assertEquals(40, bar(enemy).getWidth(), 0.01);
		assertTrue(enemy.isVisible());

		// Hit until hidden: the bar then reads 0, and the score exceeds the distance by 10.
		while (enemy.isVisible())
		{
			idle(17);
		}
		assertEquals(0, bar(enemy).getWidth(), 0.01);
		assertEquals(10, score() - distance());
		AnimatedSprite explosion = sprites(AnimatedSprite.class, resources.basic_explosion_region).get(0);
		assertTrue(explosion.isAnimationRunning());
		// The explosion appears within 20 pixels of the enemy's x.
		assertEquals(enemy.getX(), explosion.getX(), 20);
	}

	@Test
	public void fireShortensABossBarByFiveAndAtZeroItBlowsUpForFifty()
	{
		GameScene game = startFlying(CLEAR_OF_LANES);
		idle(600);
		game.actBoss01();
		idle(20);
		AnimatedSprite boss = sprites(AnimatedSprite.class, resources.boss_01_region).get(0);
		boss.setY(CLEAR_OF_LANES);
		// A boss starts with a bar 250 wide.
		assertEquals(250, bar(boss).getWidth(), 0.01);

		// The scene runs alone, so no spawn tick sends an enemy into the big explosion.
		while (bar(boss).getWidth() == 250)
		{
			// Stepped in 10 ms slices outside the engine; one hit takes 5 off the bar.
			step(game, 0.01f);
		}
		assertEquals(245, bar(boss).getWidth(), 0.01);
		// Cutting the bar to 5 makes the next hit the last, and that kill is worth 50 points.
		bar(boss).setWidth(5);
		while (boss.isVisible())
		{
			step(game, 0.01f);
		}
		assertEquals(50, score() - distance());
		AnimatedSprite bigExplosion = sprites(AnimatedSprite.class, resources.big_explosion_region).get(0);
		assertTrue(bigExplosion.isAnimationRunning());
		assertEquals(boss.getX(), bigExplosion.getX(), 20);
	}

	@Test
	public void aBigExplosionDestroysTheBasicEnemiesThatItCovers()
	{
		GameScene game = startFlying(CLEAR_OF_LANES);
		idle(600);
		game.actBasicEnemy00(true);
		step(game, 0.1f);
		AnimatedSprite enemy = sprites(AnimatedSprite.class, resources.basic_enemy_00_region).get(0);
		assertTrue(enemy.isVisible());

		// An explosion placed 150 px past the enemy's x and y still covers it, and the enemy is
		// hidden within one 20 ms step.
		game.actBigExplosion(enemy.getX() + 150, enemy.getY() + 150, 50);
		step(game, 0.02f);
		assertFalse(enemy.isVisible());
		assertEquals(0, bar(enemy).getWidth(), 0.01);
		assertEquals(55, score() - distance());
	}

	@Test
	public void touchingAnEnemyCostsOneHeartOncePerPass()
	{
		GameScene game = startFlying(CLEAR_OF_LANES);
		idle(600);
		game.actBasicEnemy01(true);
		step(game, 0.02f);
		AnimatedSprite enemy = sprites(AnimatedSprite.class, resources.basic_enemy_01_region).get(0);
		// Placed 40 px left of the enemy, at its height, so the two overlap.
		hold(player(), enemy.getX() - 40, enemy.getY());

		step(game, 0.1f);
		// Through 0.1 s of overlap only heart 2 goes, so the contact is counted once per pass.
		assertFalse(hud(2).isVisible());
		assertTrue(hud(1).isVisible());
		assertTrue(player().isAlive);
	}

	@Test
	public void touchingABossEndsTheLifeAndGameOverFollowsAfterASecondAndSeventenths()
	{
		GameScene game = startFlying(CLEAR_OF_LANES);
		idle(600);
		game.actBoss01();
		idle(20);
		AnimatedSprite boss = sprites(AnimatedSprite.class, resources.boss_01_region).get(0);
		// Placed 100 px left of the boss at its height, so the two overlap.
		hold(player(), boss.getX() - 100, boss.getY());

		idle(50);
		assertFalse(player().isAlive);
		for (int i = 0; i < 3; i++)
		{
			assertFalse(hud(i).isVisible());
		}
		int finalScore = score();
		// 1.6 s after the hit the game scene is still shown; 200 ms more passes the 1.7 s delay
		// before game over.
		idle(1550);
		assertSame(game, engine.getScene());
		idle(200);
		assertTrue(engine.getScene() instanceof GameOverScene);
		// The score at death is what game over receives, so no points are added afterwards.
		assertEquals(finalScore, ResourcesManager.gameScore);
	}

	@Test
	public void theThirdEnemyTouchEndsTheLife()
	{
		GameScene game = startFlying(CLEAR_OF_LANES);
		Player player = player();
		// Each collision call takes one heart from right to left: heart 2, then 1, and the loss of
		// heart 0 ends the life.
		game.actCollision(60, 250, 80, 250);
		game.actCollision(60, 250, 80, 250);
		assertFalse(hud(2).isVisible());
		assertFalse(hud(1).isVisible());
		assertTrue(hud(0).isVisible());
		assertTrue(player.isAlive);

		game.actCollision(60, 250, 80, 250);
		assertFalse(hud(0).isVisible());
		assertFalse(player.isAlive);
		// 1.8 s covers the delay before game over.
		idle(1800);
		assertTrue(engine.getScene() instanceof GameOverScene);
	}

	@Test
	public void fallingBelowTheScreenEndsTheLife()
	{
		startGame();
		tap(400, 240);
		idle(1000);
		// A second after the first tap, with no further taps, the dragon is below y 0, and the
		// player's connector check ends the life.
		assertTrue(player().getY() < 0);
		idle(1700);
		assertTrue(engine.getScene() instanceof GameOverScene);
		// It dies before a full second of flight, so the score is 0.
		assertEquals(0, ResourcesManager.gameScore);
	}

	@Test
	public void backKeyInTheGameShowsGameOverAfterATenthOfASecond()
	{
		GameScene game = startGame();
		pressBack();
		idle(50);
		assertSame(game, engine.getScene());
		idle(100);
		assertTrue(engine.getScene() instanceof GameOverScene);
		// Game over removes the game's HUD from the camera.
		assertNull(engine.getCamera().getHUD());

		// Back just before the banner is gone: the spawn timer that it then starts ends with the scene.
		SceneManager.getInstance().loadGameScene(engine);
		tap(400, 240);
		// The score text is taken from the HUD before back is pressed, because game over clears
		// the HUD afterwards.
		idle(440);
		Text score = (Text) hud(3);
		pressBack();
		idle(3000);
		assertEquals("Score :  0", score.getText().toString());
	}

	@Test
	public void theSpawnTablePicksEnemyKindsByDistance()
	{
		TextureRegion[] kinds = { resources.basic_enemy_00_region, resources.basic_enemy_01_region, resources.basic_enemy_02_region,
				resources.basic_enemy_03_region, resources.basic_enemy_04_region, resources.basic_enemy_05_region,
				resources.basic_enemy_06_region, resources.basic_enemy_07_region };
		// Each row: a distance, then the kinds that its band may send.
		int[][] bands = { { 10, 0, 1 }, { 45, 0, 1, 2 }, { 75, 0, 1, 2, 3 }, { 100, 0, 2, 3, 4, 5 }, { 135, 0, 3, 4, 5, 6 },
				{ 165, 0, 2, 3, 4, 5, 6 }, { 255, 0, 1, 2, 3, 4, 5, 6, 7 } };
		// Each band runs on a fresh scene; 60 spawn calls at that distance must leave exactly two
		// sprites of every allowed kind and none of the others, since each kind's pool holds two.
		GameScene game = startFlying(CLEAR_OF_LANES);
		for (int[] band : bands)
		{
			// Between the banner's end and the first tick, only these calls spawn.
			idle(600);
			for (int i = 0; i < 60; i++)
			{
				game.actBasicEnemies(band[0]);
			}
			for (int kind = 0; kind < kinds.length; kind++)
			{
				boolean allowed = false;
				for (int i = 1; i < band.length; i++)
				{
					// A kind is allowed when any entry after the distance names it.
					allowed |= band[i] == kind;
				}
				assertEquals("kind " + kind + " at " + band[0] + " m", allowed ? 2 : 0,
						sprites(AnimatedSprite.class, kinds[kind]).size());
			}
			// Back ends this scene, and 600 ms covers the delay before game over; then a new game
			// scene is loaded and started.
			pressBack();
			idle(600);
			SceneManager.getInstance().loadGameScene(engine);
			game = (GameScene) engine.getScene();
			tap(400, 240);
			hold(player(), 60, CLEAR_OF_LANES);
		}
	}

	@Test
	public void everyThirtiethMetreSendsOneBossAndNoBasicEnemy()
	{
		GameScene game = startFlying(CLEAR_OF_LANES);
		idle(600);
		// 60 is a multiple of 30.
		game.actBasicEnemies(60);
		idle(100);

		int moving = 0;
		for (TextureRegion boss : new TextureRegion[] { resources.boss_01_region, resources.boss_02_region,
				resources.boss_03_region, resources.boss_04_region })
		{
			AnimatedSprite sprite = sprites(AnimatedSprite.class, boss).get(0);
			// A boss counts as sent when its x is under 1000; exactly one must be sent, at y 240
			// with a full bar of 250.
			if (sprite.getX() < 1000)
			{
				moving++;
				assertEquals(240, sprite.getY(), 0.01);
				assertEquals(250, bar(sprite).getWidth(), 0.01);
			}
		}
		assertEquals(1, moving);
		// No basic_enemy_00 sprite was created at all.
		assertEquals(0, sprites(AnimatedSprite.class, resources.basic_enemy_00_region).size());
	}

	@Test
	public void pooledEnemiesResetTheirCollisionTagAndConsumeTheirFlagEachPass()
	{
		GameScene game = startFlying(CLEAR_OF_LANES);
		idle(600);
		game.actBasicEnemy00(true);
		game.actBasicEnemy01(true);
		step(game, 0.02f);
		AnimatedSprite first = sprites(AnimatedSprite.class, resources.basic_enemy_00_region).get(0);
		AnimatedSprite second = sprites(AnimatedSprite.class, resources.basic_enemy_01_region).get(0);
		assertTrue(first.isVisible() && second.isVisible());
		// Tag 1234 marks both as already collided.
		first.setTag(1234);
		second.setTag(1234);

		// 2.2 s carries both past the screen; leaving hides them, empties their bars and sets
		// their tags back to 0 before reuse.
		step(game, 2.2f);
		assertFalse(first.isVisible() || second.isVisible());
		assertEquals(0, bar(first).getWidth(), 0.01);
		assertEquals(0, bar(second).getWidth(), 0.01);
		assertEquals(0, first.getTag());
		assertEquals(0, second.getTag());

		for (int i = 0; i < 3; i++)
		{
			game.actBasicEnemy01(true);
		}
		// Three spawns still give two sprites, because the pool reuses its sprites instead of
		// growing.
		assertEquals(2, sprites(AnimatedSprite.class, resources.basic_enemy_01_region).size());
	}

	@Test
	public void theEleventhExplosionTakesOverTheFirstSlotOfTheRing()
	{
		GameScene game = startFlying(CLEAR_OF_LANES);
		idle(600);
		List<AnimatedSprite> ring = sprites(AnimatedSprite.class, resources.basic_explosion_region);
		for (int i = 0; i < 11; i++)
		{
			// Eleven calls with 5 as the last argument raise the score by 55 beyond the distance.
			game.actBasicExplosion(100 + i, 200, 5);
		}

		// The eleventh call, at x 110, took slot 0, while slots 1 to 9 keep 101 to 109.
		assertEquals(110, ring.get(0).getX(), 0.01);
		assertEquals(101, ring.get(1).getX(), 0.01);
		assertEquals(109, ring.get(9).getX(), 0.01);
		assertEquals(55, score() - distance());
	}

	@Test
	public void fireMakesFiveHiddenSpritesOnKinematicBodiesAtItsMouth() throws Exception
	{
		PhysicsWorld physicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, -35), false);
		Fire fires = new Fire(100, 200, activity.getVertexBufferObjectManager(), physicsWorld);
		// Kinematic bodies ignore gravity, so after half a second every sprite still sits where it
		// was made.
		physicsWorld.onUpdate(0.5f);

		assertEquals(5, physicsWorld.getPhysicsConnectors().size());
		for (PhysicsConnector connector : physicsWorld.getPhysicsConnectors())
		{
			Sprite fire = (Sprite) connector.getEntity();
			assertFalse(fire.isVisible());
			// Each sprite starts 45 px past the x given to Fire.
			assertEquals(145, fire.getX(), 0.01);
			assertEquals(200, fire.getY(), 0.01);
			assertEquals(BodyDef.BodyType.KinematicBody, connector.getBody().getType());
		}

		// An enabled slot's connector drives its own body; the other slots stay still.
		Field canFire = Fire.class.getDeclaredField("canFire");
		// The private canFire array is set through reflection so that only slot 0 is enabled.
		canFire.setAccessible(true);
		((boolean[]) canFire.get(fires))[0] = true;
		// One small step first, then half a second; afterwards slot 0 has moved right and slot 4
		// has not.
		physicsWorld.onUpdate(1 / 60f);
		physicsWorld.onUpdate(0.5f);
		assertTrue(physicsWorld.getPhysicsConnectors().get(0).getEntity().getX() > 145);
		assertEquals(145, physicsWorld.getPhysicsConnectors().get(4).getEntity().getX(), 0.01);
	}
}
