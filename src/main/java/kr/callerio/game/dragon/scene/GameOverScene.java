/*
 * Shows the game-over screen: a background sprite, a menu child scene with play and leaderboard
 * buttons, and score texts read from the ResourcesManager singleton. createScene must run before
 * updateScoreText, because it creates the Text and Sprite fields that the update changes.
 * updateScoreText records a new best through the activity, restyles and refreshes both texts, then
 * submits the score. Menu clicks come back to this scene, which starts a new game or opens the
 * leaderboard.
 */
package kr.callerio.game.dragon.scene;

import kr.callerio.game.dragon.GameActivity;
import kr.callerio.game.dragon.base.BaseScene;
import kr.callerio.game.dragon.manager.ResourcesManager;
import kr.callerio.game.dragon.manager.SceneManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.util.GLState;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;

public class GameOverScene extends BaseScene implements MenuScene.IOnMenuItemClickListener{
	private MenuScene menuChildScene;
    /**
     * IDs given to SpriteMenuItem and matched in onMenuItemClicked; the title ID has no case.
     */
    private final int GAMEOVER_TITLE = 0;
	private final int GAMEOVER_PLAY = 1;  
	private final int GAMEOVER_RANK = 2;  
	
	public Text scoreText; 
	public Text bestScoreText; 
	public Sprite newBestScore; 
	
	public void createScene()
	{
		createBackground();
		createMenuChildScene();
		createScoreText(); 
	}
	
	@Override
	public void onBackKeyPressed()
	{
		ResourcesManager.getInstance().activity.dialogForExit();
	}
	
	@Override
	public SceneManager.SceneType getSceneType()
	{
		return SceneManager.SceneType.SCENE_GAMEOVER;
	}
	
	@Override
	public void disposeScene()
	{
		
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY)
	{
		boolean isClicked = true;
		switch(pMenuItem.getID())
		{
			case GAMEOVER_PLAY:
				// The ad request is made before the game scene is loaded.
				ResourcesManager.getInstance().activity.displayInterstitlal(); //display interstitial ad
				SceneManager.getInstance().loadGameScene(engine); 
				break;
			case GAMEOVER_RANK:
				ResourcesManager.getInstance().activity.displayLeaderboard();
				break;
			// The title item and any unknown ID return false, so the click counts as not handled.
			default:
				isClicked = false;
				break;
		}
		return isClicked;
	}

	private void createBackground()
	{
		attachChild(new Sprite(400, 240, resourcesManager.gameOver_background_region, vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) 
			{
				super.preDraw(pGLState, pCamera);
				// Turns on GL dithering before the background is drawn, which softens color
				// banding.
				pGLState.enableDither();
			}
		});
	}

	private void createMenuChildScene() {
		menuChildScene = new MenuScene(camera);
		menuChildScene.setPosition(0, 0);

		// The decorator scales an item to the first factor when selected and back to 1 when not;
		// 1.0 keeps the title still, 1.1 enlarges the buttons.
		IMenuItem titleMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(GAMEOVER_TITLE, resourcesManager.gameOver_title_region, vbom), 1.0f, 1); 
		IMenuItem playMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(GAMEOVER_PLAY, resourcesManager.gameOver_play_region, vbom), 1.1f, 1);
		IMenuItem rankMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(GAMEOVER_RANK, resourcesManager.gameOver_rank_region, vbom), 1.1f, 1);

		menuChildScene.addMenuItem(titleMenuItem);
		menuChildScene.addMenuItem(playMenuItem);
		menuChildScene.addMenuItem(rankMenuItem);


		menuChildScene.buildAnimations();

		// Keeps the menu from drawing its own background over the scene's background sprite.
		menuChildScene.setBackgroundEnabled(false);

		// X stays where buildAnimations put it and Y is set absolutely; play and rank end 200
		// units to either side of that x, both at y 75.
		titleMenuItem.setPosition(titleMenuItem.getX(), 400);
		playMenuItem.setPosition(playMenuItem.getX()+200, 75);
		rankMenuItem.setPosition(rankMenuItem.getX()-200, 75);

		menuChildScene.setOnMenuItemClickListener(this);

		setChildScene(menuChildScene);
	}

	public void createScoreText() {

		// The placeholder sizes the Text's character buffer at 17 characters, so "Score\n" plus up
		// to 11 more fits later setText calls.
		scoreText = new Text(195, 240, resourcesManager.font, "Score\n 0123456789", new TextOptions(
				HorizontalAlign.CENTER), vbom);
		scoreText.setText("Score\n" + ResourcesManager.getInstance().gameScore);
	
		// Same reserve here: 22 characters, leaving 11 after "Best Score\n".
		bestScoreText = new Text(600, 240, resourcesManager.font, "Best Score\n 0123456789", new TextOptions(
				HorizontalAlign.CENTER), vbom);
		bestScoreText.setText("Best Score\n" + ResourcesManager.getInstance().gameBestScore);
		
		//NEW BEST SCORE Sprite
		newBestScore = new Sprite(550, 310, resourcesManager.gameOver_newBestScore_region, vbom); 

		attachChild(scoreText);
		attachChild(bestScoreText);
		attachChild(newBestScore);
	}

	public void updateScoreText() {
		// Strictly greater, so matching the best score neither saves it nor shows the badge.
		if(ResourcesManager.getInstance().gameScore > ResourcesManager.getInstance().gameBestScore){
			ResourcesManager.getInstance().activity.saveBestScore(ResourcesManager.getInstance().gameScore);
			newBestScore.setVisible(true); 
		} else {
			newBestScore.setVisible(false);
		}
		scoreText.setScale(1.5f);
		bestScoreText.setScale(1.5f);
		scoreText.setColor(Color.RED);
		bestScoreText.setColor(Color.BLACK);
		scoreText.setText("Score\n" + ResourcesManager.getInstance().gameScore);
		bestScoreText.setText("Best Score\n" + ResourcesManager.getInstance().gameBestScore);

		// Runs on every call, whether or not the score is a new best.
		ResourcesManager.getInstance().activity.submitScore(ResourcesManager.getInstance().gameScore);
		ResourcesManager.getInstance().activity.unlockAchievements(ResourcesManager.getInstance().gameScore);
	}

}
