/*
 * A process-wide holder that GameActivity fills first through prepareManager and then through
 * loadResources; scenes and game objects read the engine, camera, font and texture regions from
 * the single instance afterwards. Each image goes into its own 1024 x 1024 atlas read from the gfx
 * asset folder, and that atlas is loaded at once, so every region is usable as soon as
 * loadResources returns. The class also carries scores between scenes: gameScore is static, and
 * gameBestScore lives on the instance. Calling loadResources before prepareManager throws a
 * NullPointerException, because loading goes through the stored activity.
 */
package kr.callerio.game.dragon.manager;

import android.graphics.Typeface;

import kr.callerio.game.dragon.GameActivity;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Holds the engine, the activity, the camera, the font and every texture region of the game, and
 * the scores handed between the scenes.
 */
public class ResourcesManager
{
	/**
	 * Created eagerly when the class loads and never replaced, so fields keep their values until
	 * overwritten, even when the activity is built again in the same process.
	 */
	private static final ResourcesManager INSTANCE = new ResourcesManager();

	public Engine engine;
	public GameActivity activity;
	public Camera camera;
	public VertexBufferObjectManager vbom;
	public Font font;

	/**
	 * Static, unlike the other fields, so it is read and written as ResourcesManager.gameScore;
	 * the tests set it directly before refreshing the game-over text.
	 */
	public static int gameScore = 0;
	/**
	 * Loaded from preferences by GameActivity at start and replaced by saveBestScore.
	 */
	public int gameBestScore = 0;

	// Menu
	public TextureRegion menu_background_region;
	public TextureRegion menu_title_region;
	public TextureRegion menu_image_region;
	public TextureRegion play_region;
	public TextureRegion rank_region;
	public TextureRegion rate_region;
	public TextureRegion copyright_region;

	// Game
	public TextureRegion mParallelLayer_sky_region;
	public TextureRegion tap_to_soar_region;
	public TextureRegion heart_region;
	public TiledTextureRegion player_region;
	public TextureRegion dragon_fire_0_region;
	public TiledTextureRegion dragon_fire_0_contact_region;
	public TiledTextureRegion collision_region;
	public TiledTextureRegion basic_explosion_region;
	public TiledTextureRegion big_explosion_region;
	public TiledTextureRegion basic_enemy_00_region;
	public TiledTextureRegion basic_enemy_01_region;
	public TiledTextureRegion basic_enemy_02_region;
	public TiledTextureRegion basic_enemy_03_region;
	public TiledTextureRegion basic_enemy_04_region;
	public TiledTextureRegion basic_enemy_05_region;
	public TiledTextureRegion basic_enemy_06_region;
	public TiledTextureRegion basic_enemy_07_region;
	public TiledTextureRegion boss_01_region;
	public TiledTextureRegion boss_02_region;
	public TiledTextureRegion boss_03_region;
	public TiledTextureRegion boss_04_region;

	// Game over
	public TextureRegion gameOver_background_region;
	public TextureRegion gameOver_title_region;
	public TextureRegion gameOver_play_region;
	public TextureRegion gameOver_rank_region;
	public TextureRegion gameOver_newBestScore_region;

	public void loadResources()
	{
		// The base path is global to the factory, so it is set before any load; every file name
		// below is relative to gfx/ in the assets.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		menu_background_region = loadRegion("menu_background.png");
		menu_title_region = loadRegion("menu_title.png");
		menu_image_region = loadRegion("menu_image.png");
		play_region = loadRegion("play.png");
		rank_region = loadRegion("rank.png");
		rate_region = loadRegion("rate.png");
		copyright_region = loadRegion("copyright.png");

		mParallelLayer_sky_region = loadRegion("sky.png");
		tap_to_soar_region = loadRegion("tap_to_soar.png");
		heart_region = loadRegion("heart.png");
		// A tiled region is split into the given number of equal columns: the player strip has 3
		// frames, matching the three durations in Player.setRunning.
		player_region = loadTiledRegion("player.png", 3);
		dragon_fire_0_region = loadRegion("dragon_fire_0.png");
		dragon_fire_0_contact_region = loadTiledRegion("dragon_fire_0_contact.png", 4);
		collision_region = loadTiledRegion("collision.png", 4);
		basic_explosion_region = loadTiledRegion("basic_explosion.png", 5);
		// The big explosion strip has 9 frames; every enemy and boss strip has 6.
		big_explosion_region = loadTiledRegion("big_explosion.png", 9);
		basic_enemy_00_region = loadTiledRegion("basic_enemy_00.png", 6);
		basic_enemy_01_region = loadTiledRegion("basic_enemy_01.png", 6);
		basic_enemy_02_region = loadTiledRegion("basic_enemy_02.png", 6);
		basic_enemy_03_region = loadTiledRegion("basic_enemy_03.png", 6);
		basic_enemy_04_region = loadTiledRegion("basic_enemy_04.png", 6);
		basic_enemy_05_region = loadTiledRegion("basic_enemy_05.png", 6);
		basic_enemy_06_region = loadTiledRegion("basic_enemy_06.png", 6);
		basic_enemy_07_region = loadTiledRegion("basic_enemy_07.png", 6);
		boss_01_region = loadTiledRegion("boss_01.png", 6);
		boss_02_region = loadTiledRegion("boss_02.png", 6);
		boss_03_region = loadTiledRegion("boss_03.png", 6);
		boss_04_region = loadTiledRegion("boss_04.png", 6);

		gameOver_background_region = loadRegion("gameover_background.png");
		gameOver_title_region = loadRegion("gameover_title.png");
		gameOver_play_region = loadRegion("gameover_play.png");
		gameOver_rank_region = loadRegion("gameover_rank.png");
		gameOver_newBestScore_region = loadRegion("gameover_new_best_score.png");

		// A 256 x 256 font texture with the default typeface in bold at size 32; load() makes it
		// usable before any text is drawn.
		font = FontFactory.create(activity.getFontManager(), activity.getTextureManager(), 256, 256,
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 32);
		font.load();
	}

	private TextureRegion loadRegion(String fileName)
	{
		// With one atlas per image, each image is placed at 0,0, and no image may exceed 1024
		// pixels in either direction.
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024);
		TextureRegion region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, activity, fileName, 0, 0);
		// Loading the atlas at once means the region is backed by a texture before any sprite uses
		// it.
		atlas.load();
		return region;
	}

	private TiledTextureRegion loadTiledRegion(String fileName, int tileColumns)
	{
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024);
		// The row count is fixed at 1, so every strip must lay its frames side by side.
		TiledTextureRegion region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas, activity, fileName, 0, 0, tileColumns, 1);
		atlas.load();
		return region;
	}

	public static void prepareManager(Engine engine, GameActivity activity, Camera camera, VertexBufferObjectManager vbom)
	{
		// Stores references only; nothing is loaded until loadResources.
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
	}

	public static ResourcesManager getInstance()
	{
		return INSTANCE;
	}
}
