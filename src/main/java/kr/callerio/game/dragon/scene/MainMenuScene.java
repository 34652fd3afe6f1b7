/*
 * Shows the main menu: a scrolling parallax background and a menu child scene of six sprite items,
 * three of which act on click. createScene builds the background first, then the menu, which
 * becomes this scene's child and sends clicks back to onMenuItemClicked. Play loads the game
 * scene, rank opens the leaderboard and rate calls the activity's rateMarket.
 */
package kr.callerio.game.dragon.scene;

import kr.callerio.game.dragon.base.BaseScene;
import kr.callerio.game.dragon.manager.ResourcesManager;
import kr.callerio.game.dragon.manager.SceneManager;

import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;

public class MainMenuScene extends BaseScene implements MenuScene.IOnMenuItemClickListener {
	
	private MenuScene menuChildScene;
	private final int MENU_TITLE = 0;
	private final int MENU_IMAGE = 1;  
	private final int MENU_PLAY = 2;  
	private final int MENU_RANK = 3; 
	private final int MENU_RATE = 4; 
	private final int MENU_COPYRIGHT = 5; 
	
	
	public void createScene() {
		createBackground();
		createMenuChildScene();
	}

	@Override
	public void onBackKeyPressed() {
		// Ends the whole process at once, without the exit dialog the game-over scene uses.
		System.exit(0);
		
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene() {
		
	}
	
	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY)
	{
		boolean isClicked = true;
		switch(pMenuItem.getID())
		{
			case MENU_PLAY:
				SceneManager.getInstance().loadGameScene(engine);
				break;
			case MENU_RANK:
				ResourcesManager.getInstance().activity.displayLeaderboard();
				break;
			case MENU_RATE:
				ResourcesManager.getInstance().activity.rateMarket();
				break;
			default:
				isClicked = false;
				break;
		}
		return isClicked;
	}
	
	private void createBackground()
	{
		final Sprite menuBackgroundSprite = new Sprite(400, 240, resourcesManager.menu_background_region, vbom); 
		// Color 0.6, 0.8, 1 fills behind the layers, and the parallax value grows by 15 per
		// second.
		AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0.6f, 0.8f, 1f, 15);
		
		// Factor -100 scales that value into the sprite's offset, and the layer repeats the sprite
		// across the camera width as it scrolls.
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-100.0f, menuBackgroundSprite));
		setBackground(autoParallaxBackground);
	}

	private void createMenuChildScene()
	{
		menuChildScene = new MenuScene(camera);
		menuChildScene.setPosition(0, 0);
		

		IMenuItem titleMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_TITLE, resourcesManager.menu_title_region, vbom), 1.0f, 1);
		IMenuItem imageMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_IMAGE, resourcesManager.menu_image_region, vbom), 1.0f, 1);
		IMenuItem playMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_PLAY, resourcesManager.play_region, vbom), 1.1f, 1);
		IMenuItem rankMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_RANK, resourcesManager.rank_region, vbom), 1.1f, 1);
		IMenuItem rateMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_RATE, resourcesManager.rate_region, vbom), 1.1f, 1);
		IMenuItem copyrightMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_COPYRIGHT, resourcesManager.copyright_region, vbom), 1.0f, 1);
		
		menuChildScene.addMenuItem(titleMenuItem);
		menuChildScene.addMenuItem(imageMenuItem);
		menuChildScene.addMenuItem(playMenuItem);
		menuChildScene.addMenuItem(rankMenuItem);
		menuChildScene.addMenuItem(rateMenuItem);
		menuChildScene.addMenuItem(copyrightMenuItem);
		
		// buildAnimations lays the items out; the offsets below are relative to those positions,
		// so adding, removing or resizing an item shifts every base position.
		menuChildScene.buildAnimations();
		
		// Keeps the menu from covering the parallax background.
		menuChildScene.setBackgroundEnabled(false);
		
		// Each item keeps its layout position plus a fixed shift; for example, the title's y drops
		// by 140 and play's x rises by 230 while its y drops by 50.
		titleMenuItem.setPosition(titleMenuItem.getX(), titleMenuItem.getY()-140);
		imageMenuItem.setPosition(imageMenuItem.getX()-150, imageMenuItem.getY()-15);
		playMenuItem.setPosition(playMenuItem.getX()+230, playMenuItem.getY()-50);
		rankMenuItem.setPosition(rankMenuItem.getX()+154, rankMenuItem.getY()-60);
		rateMenuItem.setPosition(rateMenuItem.getX()+305, rateMenuItem.getY()+48);
		copyrightMenuItem.setPosition(copyrightMenuItem.getX()+290, copyrightMenuItem.getY()-330);
		
		menuChildScene.setOnMenuItemClickListener(this);
		
		setChildScene(menuChildScene);
	}	
}
