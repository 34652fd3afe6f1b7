/*
 * Drives the game's real activity under Robolectric. launch builds GameActivity before each test.
 * The helpers then send touches or the back key to whatever scene the engine holds, advance the
 * main Looper so that posted engine frames run, or update a game scene directly. The readers
 * search only the current scene's direct children and parse HUD texts, so they rely on the order
 * in which the game attaches entities.
 */
package kr.callerio.game.dragon;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.badlogic.gdx.physics.box2d.BodyDef;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kr.callerio.game.dragon.manager.ResourcesManager;
import kr.callerio.game.dragon.object.Player;
import kr.callerio.game.dragon.scene.GameScene;

import org.andengine.engine.Engine;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts GameActivity under Robolectric; the engine's frames run on the main Looper's clock, and
 * touches go to the engine's current scene.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 34)
public abstract class GameTestSupport
{
	protected static final int MENU_PLAY = 2;
	protected static final int MENU_RANK = 3;
	protected static final int MENU_RATE = 4;

	protected GameActivity activity;
	protected Engine engine;
	protected ResourcesManager resources;

	@Before
	public void launch()
	{
		// setup() takes the activity through create, start and resume, so the engine exists when
		// it is read next.
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		engine = activity.getEngine();
		resources = ResourcesManager.getInstance();
	}

	protected void idle(long millis)
	{
		// Runs every main-Looper task that falls due within the span, including the engine's
		// posted frames.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	protected void tap(float x, float y)
	{
		// Down, then up, at one point; the scene offers each to its child scene, such as an open
		// menu, before its touch listener.
		engine.getScene().onSceneTouchEvent(TouchEvent.obtain(x, y, TouchEvent.ACTION_DOWN));
		engine.getScene().onSceneTouchEvent(TouchEvent.obtain(x, y, TouchEvent.ACTION_UP));
	}

	protected IMenuItem menuItem(int index)
	{
		// Throws if the current scene has no child scene or if that child is not a MenuScene.
		return ((MenuScene) engine.getScene().getChildScene()).getMenuItem(index);
	}

	protected void tapMenuItem(int index)
	{
		IMenuItem item = menuItem(index);
		tap(item.getX(), item.getY());
	}

	protected void pressBack()
	{
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	protected GameScene startGame()
	{
		tapMenuItem(MENU_PLAY);
		// The cast throws unless the engine already holds a GameScene right after the tap, with no
		// Looper idling in between.
		return (GameScene) engine.getScene();
	}

	/** The first tap of a game, then the dragon held still at the height given, clear of all lanes. */
	protected GameScene startFlying(float y)
	{
		GameScene game = startGame();
		tap(400, 240);
		hold(player(), 60, y);
		return game;
	}

	protected void hold(Player player, float x, float y)
	{
		// A static body is not moved by gravity or forces, so the dragon stays where it is put.
		player.body.setType(BodyDef.BodyType.StaticBody);
		// Positions are divided by 32 before the body takes them; for example, a y of 240 becomes
		// 7.5.
		player.body.setTransform(x / 32, y / 32, 0);
	}

	/** Runs the game scene alone, without the engine's timers, for the seconds given. */
	protected void step(GameScene game, float seconds)
	{
		// About seconds × 60 steps, such as 30 for 0.5; because the time is a float sum, the count
		// can end one off.
		for (float time = 0; time < seconds; time += 1 / 60f)
		{
			game.onUpdate(1 / 60f);
		}
	}

	/** HUD children in the order the game scene attaches them: three hearts, score, distance. */
	protected Entity hud(int index)
	{
		return engine.getCamera().getHUD().getChildByIndex(index);
	}

	protected int score()
	{
		// Strips the score prefix and parses the rest; any other text throws
		// NumberFormatException.
		return Integer.parseInt(((Text) hud(3)).getText().toString().replace("Score :  ", ""));
	}

	protected int distance()
	{
		return Integer.parseInt(((Text) hud(4)).getText().toString().replace(" m", ""));
	}

	/** The bar that the game scene attaches right after its enemy. */
	protected Rectangle bar(Entity enemy)
	{
		List<Entity> all = children(Entity.class);
		// The enemy must be a direct child of the scene, and the child after it must be a
		// Rectangle, or the cast throws.
		return (Rectangle) all.get(all.indexOf(enemy) + 1);
	}

	protected Player player()
	{
		// Throws IndexOutOfBoundsException when the current scene has no Player child.
		return children(Player.class).get(0);
	}

	protected <T> List<T> children(Class<T> type)
	{
		List<T> found = new ArrayList<T>();
		// Only direct children of the current scene, in attach order; nested entities are not
		// searched.
		for (int i = 0; i < engine.getScene().getChildCount(); i++)
		{
			Entity child = engine.getScene().getChildByIndex(i);
			if (type.isInstance(child))
			{
				found.add(type.cast(child));
			}
		}
		return found;
	}

	protected <T extends Sprite> List<T> sprites(Class<T> type, TextureRegion region)
	{
		List<T> found = new ArrayList<T>();
		for (T sprite : children(type))
		{
			// Compares by identity, so the region must be the same object the sprite holds.
			if (sprite.getTextureRegion() == region)
			{
				found.add(sprite);
			}
		}
		return found;
	}
}
