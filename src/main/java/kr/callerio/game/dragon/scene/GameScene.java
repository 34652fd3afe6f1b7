/*
 * Runs one play session in which a physics-driven player jumps on each touch, ten looping fire
 * sprites stream to the right, and pooled enemy and boss sprites scroll to the left. createScene
 * builds the background, HUD, physics world, player and start banner. The first touch releases the
 * player, starts the fire stream and lifts the banner; when the banner animation ends it builds
 * the enemy pools, the bosses and a one-second spawn timer. Each timer tick advances distance and
 * score and asks actBasicEnemies to launch a boss or to flag basic enemies for their next pass.
 * Each enemy sprite checks fire hits, player contact and the boss blast in its own frame update,
 * and calls the shared explosion and collision helpers that change score and hearts.
 */
package kr.callerio.game.dragon.scene;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import kr.callerio.game.dragon.base.BaseScene;
import kr.callerio.game.dragon.manager.ResourcesManager;
import kr.callerio.game.dragon.manager.SceneManager;
import kr.callerio.game.dragon.object.Player;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;

/**
 * The sprite arrays and several sprites below are static, so every GameScene instance shares them,
 * and whichever instance runs createDragonFire, createEnemy or the createBoss methods last owns
 * them. Touch input reaches this class through onSceneTouchEvent once createScene registers it.
 */
public class GameScene extends BaseScene implements IOnSceneTouchListener
{
    //---------------------------------------------
    // CONSTANTS
    //---------------------------------------------
	private static final int basic_enemy_00_MaxCount = 2;
	/**
	 * Each of the eight basic enemy kinds reuses at most two sprites. Once both exist, a spawn
	 * request no longer builds a sprite; it only lets one of the two looping sprites show itself
	 * on its next pass.
	 */
	private static final int basic_enemy_01_MaxCount = 2;
	private static final int basic_enemy_02_MaxCount = 2;
	private static final int basic_enemy_03_MaxCount = 2;
	private static final int basic_enemy_04_MaxCount = 2;
	private static final int basic_enemy_05_MaxCount = 2;
	private static final int basic_enemy_06_MaxCount = 2;
	private static final int basic_enemy_07_MaxCount = 2;
	
	/**
	 * Ten fire sprites are made, and the fire timer starts one of them every 0.1 s. With a 1 s
	 * flight, the ten loops end up evenly spaced along the path.
	 */
	private static final int fireMaxCount = 10;
    /**
     * This is the horizontal gap between the player's centre and the point where a fire starts.
     * With the player at x 60, a fire starts at x 105.
     */
    private static final int fireOffsetX = 45;
    
    /**
     * An enemy's tag is reset to this value at the start of each pass. That allows the enemy to
     * hurt the player again on its next pass.
     */
    private static final int TAG_RESET_COLLISION = 0; 
    /**
     * An enemy takes this tag after it touches the player, so one contact costs only one heart
     * even though the overlap lasts many frames.
     */
    private static final int TAG_COLLISION = 1234; 

    private static final int FIRE_DEC = 10; // 용의 불이 적에 맞았을 때 적의 체력을 깍는 단위
    /**
     * Boss bars start at width 250, so a boss needs 250 / 5 = 50 fire hits. A basic enemy needs
     * four or five hits.
     */
    private static final int FIRE_DEC_BOSS = 5;
    
    private static final int SCORE_00 = 5; // 기본적인 적을 공격해서 얻을 수 있는 점수
    private static final int SCORE_01 = 10; 
    private static final int SCORE_02 = 10;
    private static final int SCORE_03 = 10;
    private static final int SCORE_04 = 20;
    private static final int SCORE_05 = 20;
    private static final int SCORE_06 = 20;
    private static final int SCORE_07 = 30;
    private static final int SCORE_BOSS = 50; // 보스를 격파할 때 얻는 점수

    //---------------------------------------------
    // TEMP 변수들
    //---------------------------------------------
	private int distance = 0;
	/**
	 * The score rises by one per spawn tick and by the kill values. Both kinds of increase stop
	 * once player.isAlive is false.
	 */
	private int score = 0;
	/**
	 * The lives shown by the three HUD hearts. Three contacts with basic enemies, or a single
	 * contact with a boss, bring it to zero and mark the player dead.
	 */
	private int heartCount = 3;
	
	/**
	 * Counts how many enemy-00 sprites have been built. It caps at basic_enemy_00_MaxCount and is
	 * never reset within the scene.
	 */
	private int basic_enemy_00_Count = 0;
	/**
	 * A one-shot request shared by both enemy-00 sprites. The first sprite to restart its pass
	 * while this is true becomes visible and clears the flag.
	 */
	private boolean action_basic_enemy00 = false;

	private int basic_enemy_01_Count = 0;
	private boolean action_basic_enemy01 = false;

	private int basic_enemy_02_Count = 0;
	private boolean action_basic_enemy02 = false;

	private int basic_enemy_03_Count = 0;
	private boolean action_basic_enemy03 = false;

	private int basic_enemy_04_Count = 0;
	private boolean action_basic_enemy04 = false;

	private int basic_enemy_05_Count = 0;
	private boolean action_basic_enemy05 = false;

	private int basic_enemy_06_Count = 0;
	private boolean action_basic_enemy06 = false;

	private int basic_enemy_07_Count = 0;
	private boolean action_basic_enemy07 = false;

    /**
     * The size of the round-robin pool of small explosion sprites. Up to ten blasts can play at
     * once before the oldest one is reused.
     */
    private int basic_explosion_Count = 10;
    /**
     * The next pool slot to reuse. actBasicExplosion wraps it to zero when it reaches
     * basic_explosion_Count.
     */
    private int basic_explosion_num = 0;
   
    private float basic_enemy_00_arrive_time = 2.10f; // 적이 도착하는 시간
    /**
     * One pass covers 1000 px, from x 900 to x -100. Enemy 00 therefore moves at about 476 px/s,
     * and enemy 07, at 1.15 s, moves at about 870 px/s.
     */
    private float basic_enemy_01_arrive_time = 1.85f; 
    private float basic_enemy_02_arrive_time = 1.70f; 
    private float basic_enemy_03_arrive_time = 1.70f; 
    private float basic_enemy_04_arrive_time = 1.55f; 
    private float basic_enemy_05_arrive_time = 1.45f; 
    private float basic_enemy_06_arrive_time = 1.30f; 
    private float basic_enemy_07_arrive_time = 1.15f; 
    /**
     * A boss pass covers 1200 px in 20 s, which is 60 px/s. That is shorter than the 30 spawn
     * ticks between boss launches.
     */
    private float boss_01_arrive_time = 20.0f;
    private float boss_02_arrive_time = 20.0f;
    private float boss_03_arrive_time = 20.0f;
    private float boss_04_arrive_time = 20.0f;

    private boolean firstTouch = false; // 게임시작시 화면 터치를 위한
    
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
    private TimerHandler mFireTimerHandler; // 용의 불을 쏘기 위한
    /**
     * Static, so it is shared with any other instance. It is reset to zero each time the fire
     * timer is created.
     */
    private static int fireCount = 0;
    
    private HUD gameHUD;
    private Text distanceText;
    private Text scoreText;
    private Sprite tap_to_soar;
    private Sprite heart1;
    private Sprite heart2;
    private Sprite heart3;
    /**
     * This 1 s repeating timer drives distance, score and spawning. onGameOver, onBackKeyPressed
     * and disposeScene all unregister it from the engine.
     */
    private TimerHandler enemy_TimerHandler;

    private PhysicsWorld physicsWorld; // 물리 월드
    private Player player; // 플레이어 객체
    
    /**
     * These fire sprites are built on the first touch. The enemy and boss frame updates index
     * them, so the enemies must not be updated before createDragonFire has run.
     */
    private static Sprite fire[]; // 용의 불
    private MoveXModifier fireMoveXModifier[]; // 용의불 날아가는 Modifier
    /**
     * A single flash sprite is shared by every fire hit, so a new hit moves it and restarts its
     * animation.
     */
    private static AnimatedSprite fire_contact;

    /**
     * This field holds only the most recent collision sprite. A fresh sprite is created and
     * attached for each contact.
     */
    private static AnimatedSprite collision;
    /**
     * Each createBasicEnemy00 call overwrites this field, so after both sprites exist it refers
     * only to the modifier of the last one built.
     */
    private MoveXModifier basic_enemy_00_MoveXModifier;
    private MoveXModifier basic_enemy_00_EnergyMoveXModifier;
    private MoveXModifier basic_enemy_01_MoveXModifier;
    private MoveXModifier basic_enemy_01_EnergyMoveXModifier;
    private MoveXModifier basic_enemy_02_MoveXModifier;
    private MoveXModifier basic_enemy_02_EnergyMoveXModifier;
    private MoveXModifier basic_enemy_03_MoveXModifier;
    private MoveXModifier basic_enemy_03_EnergyMoveXModifier;
    private MoveXModifier basic_enemy_04_MoveXModifier;
    private MoveXModifier basic_enemy_04_EnergyMoveXModifier;
    private MoveXModifier basic_enemy_05_MoveXModifier;
    private MoveXModifier basic_enemy_05_EnergyMoveXModifier;
    private MoveXModifier basic_enemy_06_MoveXModifier;
    private MoveXModifier basic_enemy_06_EnergyMoveXModifier;
    private MoveXModifier basic_enemy_07_MoveXModifier;
    private MoveXModifier basic_enemy_07_EnergyMoveXModifier;
    
    /**
     * This pool is used round-robin by actBasicExplosion. Its sprites wait off-screen at x 900
     * until they are needed.
     */
    private static AnimatedSprite basic_explosion[]; // 적이 폭발하는 이펙트
    /**
     * One large blast is shared by all four bosses. While it animates, any visible basic enemy it
     * overlaps is destroyed and scores.
     */
    private static AnimatedSprite big_explosion; // 보스가 폭발하는 이펙트
    /**
     * Each kind's array has basic_enemy_XX_MaxCount slots. Slots stay null until actBasicEnemyXX
     * fills them in order.
     */
    private static AnimatedSprite basic_enemy_00[]; // 기본적인 공격 적
	private static Rectangle basic_enemy_00_energy[]; // 기본사 공격 적의 체력
	private static AnimatedSprite basic_enemy_01[]; // 기본적인 공격 적
	private static Rectangle basic_enemy_01_energy[]; // 기본사 공격 적의 체력
	private static AnimatedSprite basic_enemy_02[]; // 기본적인 공격 적
	private static Rectangle basic_enemy_02_energy[]; // 기본사 공격 적의 체력
	private static AnimatedSprite basic_enemy_03[]; // 기본적인 공격 적
	private static Rectangle basic_enemy_03_energy[]; // 기본사 공격 적의 체력
	private static AnimatedSprite basic_enemy_04[]; // 기본적인 공격 적
	private static Rectangle basic_enemy_04_energy[]; // 기본사 공격 적의 체력
	private static AnimatedSprite basic_enemy_05[]; // 기본적인 공격 적
	private static Rectangle basic_enemy_05_energy[]; // 기본사 공격 적의 체력
	private static AnimatedSprite basic_enemy_06[]; // 기본적인 공격 적
	private static Rectangle basic_enemy_06_energy[]; // 기본사 공격 적의 체력
	private static AnimatedSprite basic_enemy_07[]; // 기본적인 공격 적
	private static Rectangle basic_enemy_07_energy[]; // 기본사 공격 적의 체력

    private static AnimatedSprite boss_01; // 보스
	private static Rectangle boss_01_energy; // 보스의 체력
	private MoveXModifier boss_01_MoveXModifier;
	private MoveXModifier boss_01_EnergyMoveXModifier;

    private static AnimatedSprite boss_02; // 보스
	private static Rectangle boss_02_energy; // 보스의 체력
	private MoveXModifier boss_02_MoveXModifier;
	private MoveXModifier boss_02_EnergyMoveXModifier;

    private static AnimatedSprite boss_03; // 보스
	private static Rectangle boss_03_energy; // 보스의 체력
	private MoveXModifier boss_03_MoveXModifier;
	private MoveXModifier boss_03_EnergyMoveXModifier;

    private static AnimatedSprite boss_04; // 보스
	private static Rectangle boss_04_energy; // 보스의 체력
	private MoveXModifier boss_04_MoveXModifier;
	private MoveXModifier boss_04_EnergyMoveXModifier;

	@Override
    public void createScene()
    {
        // createPhysics must run before loadPlayer, because the Player constructor receives
        // physicsWorld.
        createBackground();
        createHUD();
        createPhysics();
        loadPlayer();
        setOnSceneTouchListener(this);
        // The banner is attached last so that it is drawn above the player. It stays until the
        // first touch.
        createTapToSoar();
    }
    
	
    //---------------------------------------------
    // MENU TOUCH EVENT
    //---------------------------------------------
	@Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent)
    {
        // Only finger-down events count. Moves and releases are ignored, so holding a finger down
        // gives one jump.
        if (pSceneTouchEvent.isActionDown())
        {
        	// The first touch only starts the game and does not jump. The player's body stays
        	// static until this point, so the player hangs in place behind the banner.
        	if(firstTouch == false)
        	{
        		player.body.setType(BodyDef.BodyType.DynamicBody); // 플레이어 물리 엔진 세팅
        		firstTouch = true;
        		actTapToSoar();
            	// The fire sprites are built before the fire timer is registered, because the
            	// timer's first tick calls fireDragonFire(0), which needs fire[0].
            	createDragonFire();
        		createSpriteFireTimeHandler();
        	}
        	else
        	{
	            player.jump(); // 점프
        	}
            // The method returns false on every path, including the touch that starts the game.
            return false;
        }
        return false;
    }
                
	/**
	 * This method locks the camera to the 800 x 480 play area and creates the player at (60, 250),
	 * inside physicsWorld.
	 */
	private void loadPlayer()
    {
        // CAMERA SETTINGS
        camera.setBounds(0, 0, 800, 480);
        camera.setBoundsEnabled(true);

        // The anonymous subclass routes the player's death to onGameOver. isOnDieCalled makes sure
        // the scene change is requested at most once.
        player = new Player(60, 250, vbom, camera, physicsWorld) {
            @Override
            public void onDie() // 한번 죽엇을 때 작동하게 하기 위해
            {
                if (!isOnDieCalled) 
                {
                    isOnDieCalled = true;
                	onGameOver();
                }
            }
        };

        // A static body ignores the gravity of createPhysics. This keeps the player still until
        // the first touch switches it to a dynamic body.
        player.body.setType(BodyDef.BodyType.StaticBody); // 플레이어 물리 엔진 세팅
        // setRunning is called so the player shows its running state while it waits for the first
        // touch.
        player.setRunning();
        attachChild(player);
    }
                                                
    private void createHUD()
    {
        // The HUD belongs to the camera rather than to the scene, so disposeScene has to detach it
        // explicitly.
        gameHUD = new HUD();
        
        // 거리
        distanceText = new Text(390, 450, resourcesManager.font, "0123456789 m", new TextOptions(HorizontalAlign.CENTER), vbom);
        // With a (0, 0) anchor, the text's lower-left corner sits at the given point, so the text
        // grows to the right as the digits increase.
        distanceText.setAnchorCenter(0, 0);
        // The long placeholder passed to the constructor fixes how many characters this Text can
        // later hold. Setting "0 m" right away replaces the placeholder on screen.
        distanceText.setText("0 m");
        
        // 점수
        scoreText = new Text(640, 450, resourcesManager.font, "Score :  0123456789", new TextOptions(HorizontalAlign.CENTER), vbom);
        // The score label uses the same lower-left anchor, so longer numbers extend rightward from
        // x 640.
        scoreText.setAnchorCenter(0, 0);
        scoreText.setText("Score :  0");
        
        // 생명
        heart1 = new Sprite(20, 460, resourcesManager.heart_region, vbom);
        // The hearts sit 20 px apart. actCollision hides heart3 first, then heart2, then heart1.
        heart2 = new Sprite(40, 460, resourcesManager.heart_region, vbom);
        heart3 = new Sprite(60, 460, resourcesManager.heart_region, vbom);
        // Attaching the hearts to the HUD keeps them fixed on screen whatever the camera does.
        gameHUD.attachChild(heart1);
        gameHUD.attachChild(heart2);
        gameHUD.attachChild(heart3);

        gameHUD.attachChild(scoreText);
        gameHUD.attachChild(distanceText);

        camera.setHUD(gameHUD); // 카메라에 HUD
    }

    /**
     * Both labels are refreshed together. Callers change score or distance first and then call
     * this method.
     */
    private void setScore()
    {
        scoreText.setText("Score :  " + score);
        distanceText.setText(distance + " m");
    }
    
    private void createBackground()
    {
    	// The red part is drawn from 0.3 to 0.7 and the green part from 0.7 to 0.8, with blue
    	// fixed at 1, so each session gets a slightly different sky colour.
    	float r = (float)Math.random() * 0.4f + 0.3f;
    	float g = (float)Math.random() * 0.1f + 0.7f;
        // The last argument, 10, is the auto-scroll rate. The sky layer's factor of -50 below
        // scales it.
        AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(r, g, 1f, 10f);
        autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-50, new Sprite(400, 240, resourcesManager.mParallelLayer_sky_region, vbom)));
        setBackground(autoParallaxBackground);
    }
    
    /**
     * The banner is centred on the 800 x 480 view at (400, 240). actTapToSoar moves it away and
     * detaches it.
     */
    public void createTapToSoar()
    {
    	tap_to_soar = new Sprite(400, 240, resourcesManager.tap_to_soar_region, vbom);
    	attachChild(tap_to_soar);
    }
    
    /**
     * The banner slides up from y 240 to y 700, off the 480-high view, in 0.5 s. The game proper
     * only starts when that slide finishes.
     */
    public void actTapToSoar()
    {
    	MoveYModifier tapToSoarMoveYModifier = new MoveYModifier(0.5f, 240, 700) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
            	super.onModifierFinished(pItem);
            	tap_to_soar.detachSelf();
            	// The pools are built here, before the spawn timer is registered. The timer's
            	// first tick can call actBasicEnemyXX, which writes into these arrays. The bosses
            	// must also exist before a boss is launched at distance 30.
            	createEnemy();
            	createBoss01();
            	createBoss02();
            	createBoss03();
            	createBoss04();
            	createSpriteEnemyTimerHandler();
            }
        };
        tap_to_soar.registerEntityModifier(tapToSoarMoveYModifier);
    }
    
    /**
     * This builds all ten fire sprites with their flight modifiers, and the shared hit flash
     * placed off-screen at x -100.
     */
    public void createDragonFire() // 용의 불을 만들기 위한
    {
    	// New arrays replace any earlier ones. The sprites of an earlier call stay attached but
    	// are no longer reachable through fire.
    	fire = new Sprite[fireMaxCount];
    	fireMoveXModifier = new MoveXModifier[fireMaxCount];
    	for(int i = 0 ; i < fireMaxCount; i++)
    	{
    		createDragonFire(i);
    	}
    	fire_contact = new AnimatedSprite(-100, 240, resourcesManager.dragon_fire_0_contact_region, vbom);
    	attachChild(fire_contact);
    }
    
    private void createSpriteFireTimeHandler() // 용의불을 귀찮게 꾹꾹 눌러대지 않아도 되게 하기 위한.
    {
    	// The delay is 0.1 s between fire launches, and the second constructor argument makes the
    	// handler repeat.
    	float mEffectSpawnDelay = 0.1f;
    	// The counter is reset so that the ten launches always begin at fire[0].
    	fireCount = 0;

        mFireTimerHandler = new TimerHandler(mEffectSpawnDelay, true, new ITimerCallback() {
            public void onTimePassed(final TimerHandler pTimerHandler) {
            	// Every 0.1 s one more fire starts its own endless 1 s loop. After ten ticks all
            	// ten fires fly staggered 0.1 s apart, a steady stream without holding the screen.
            	// The handler then unregisters itself.
            	if(fireCount < fireMaxCount)
            	{
            		fireDragonFire(fireCount);
            		fireCount++;
            	}
            	else
            	{
            		// After the tenth launch the handler removes itself. The fires keep looping on
            		// their own modifiers.
            		ResourcesManager.getInstance().engine.unregisterUpdateHandler(mFireTimerHandler);
            	}
            }
        });

        // The handler is registered on the engine, not on the scene. That is why it can only be
        // removed through the engine, as it does itself.
        ResourcesManager.getInstance().engine.registerUpdateHandler(mFireTimerHandler);
    }
    
    /**
     * This builds one fire sprite off-screen at x -100. It stays there until fireDragonFire starts
     * its loop.
     */
    public void createDragonFire(final int index)
    {
    	// 이니셜라이즈, 그리고 위치를 고정시킨다. 즉 용의 입 앞에 위치
        fire[index] = new Sprite(-100, 240, resourcesManager.dragon_fire_0_region, vbom);

        // Modifier 세팅
        fireMoveXModifier[index] = new MoveXModifier(1.0f, fireOffsetX + player.getX(), 770) {
            // The start callback runs at the beginning of every loop pass. It moves the fire back
            // to the player's mouth at the player's current height and makes it visible again
            // after a hit hid it.
            @Override
            protected void onModifierStarted(IEntity pItem) {
                super.onModifierStarted(pItem);
                // Modifier 시작지점을 용의 입 앞으로 고정시킨다.
                fire[index].setPosition(player.getX() + fireOffsetX, player.getY());
                // A fire hidden by a hit cannot hit again during that pass, because every enemy
                // check requires fire[i].isVisible(). Making it visible here restores it for the
                // next pass.
                fire[index].setVisible(true);
            }
        };
        
        // 붙이기
        attachChild(fire[index]);
    }
    
    /**
     * Wrapping the flight in a LoopEntityModifier makes the fire repeat forever. Call this once
     * per index, or the same sprite gets more than one loop.
     */
    public void fireDragonFire(final int index) // 용의 불 쏘기.
    {
    	// Each pass goes from x 105 to x 770 in 1 s. The flight's start x was fixed when the
    	// modifier was built.
    	fire[index].registerEntityModifier(new LoopEntityModifier(fireMoveXModifier[index]));
    }
    
    /**
     * The flash is placed at the midpoint of the fire and the enemy. For example, a fire at (300,
     * 200) and an enemy at (340, 220) put it at (320, 210).
     */
    public void actDragonFireContact(float my_x, float my_y, float other_x, float other_y)
    {
    	fire_contact.setPosition((my_x+other_x)/2, (my_y+other_y)/2);
    	// The flash plays frames 0 to 3 once, at 30 ms each, and does not loop.
    	fire_contact.animate(new long[]{30, 30, 30, 30}, 0, 3, false);
    }
    
    /**
     * The flash is placed a fraction 1/weight of the way from the fire toward the target. With
     * weight 5, a fire at x 400 and a boss at x 600 give (4·400 + 600) / 5 = 440. This keeps the
     * flash near the edge of a large sprite.
     */
    public void actDragonFireContactWithWeight(float my_x, float my_y, float other_x, float other_y, float weight)
    {
    	fire_contact.setPosition(((weight-1) * my_x + other_x)/weight, ((weight-1) * my_y + other_y)/weight);
    	fire_contact.animate(new long[]{30, 30, 30, 30}, 0, 3, false);
    }
    
    /**
     * Only the arrays are allocated here. actBasicEnemyXX fills the enemy slots lazily, while the
     * explosion pool and the big blast are built and attached at once.
     */
    public void createEnemy()
    {
    	basic_enemy_00 = new AnimatedSprite[basic_enemy_00_MaxCount];
    	basic_enemy_00_energy = new Rectangle[basic_enemy_00_MaxCount];

    	basic_enemy_01 = new AnimatedSprite[basic_enemy_01_MaxCount];
    	basic_enemy_01_energy = new Rectangle[basic_enemy_01_MaxCount];

    	basic_enemy_02 = new AnimatedSprite[basic_enemy_02_MaxCount];
    	basic_enemy_02_energy = new Rectangle[basic_enemy_02_MaxCount];

    	basic_enemy_03 = new AnimatedSprite[basic_enemy_03_MaxCount];
    	basic_enemy_03_energy = new Rectangle[basic_enemy_03_MaxCount];

    	basic_enemy_04 = new AnimatedSprite[basic_enemy_04_MaxCount];
    	basic_enemy_04_energy = new Rectangle[basic_enemy_04_MaxCount];

    	basic_enemy_05 = new AnimatedSprite[basic_enemy_05_MaxCount];
    	basic_enemy_05_energy = new Rectangle[basic_enemy_05_MaxCount];

    	basic_enemy_06 = new AnimatedSprite[basic_enemy_06_MaxCount];
    	basic_enemy_06_energy = new Rectangle[basic_enemy_06_MaxCount];

    	basic_enemy_07 = new AnimatedSprite[basic_enemy_07_MaxCount];
    	basic_enemy_07_energy = new Rectangle[basic_enemy_07_MaxCount];
    	
    	basic_explosion = new AnimatedSprite[basic_explosion_Count]; // basic_explosion 에니메이션 객체 생성
    	for(int i = 0; i < basic_explosion_Count; i++)
    	{
            // The pooled blasts wait at (900, 100), to the right of the 800-wide view, until
            // actBasicExplosion moves one.
            basic_explosion[i] = new AnimatedSprite(900, 100, resourcesManager.basic_explosion_region, vbom);	
    		attachChild(basic_explosion[i]);
    	}

        // The boss blast waits off-screen at y 1000. Enemies react to it only while its animation
        // runs.
        big_explosion = new AnimatedSprite(0, 1000, resourcesManager.big_explosion_region, vbom); // big_explosion 에니메이션 객체 생성
        // The 5.5 scale makes a single boss blast cover a large part of the screen.
        big_explosion.setScale(5.5f);
        attachChild(big_explosion);
    }



	/**
	 * distance is reset and a 1 s repeating handler is registered on the engine. Each tick is one
	 * metre on the HUD.
	 */
	private void createSpriteEnemyTimerHandler() // 적들이 나오는 것들을 관장하는 타이머 핸들러
    {
    	float mEffectSpawnDelay = 1f;
    	distance = 0;

        enemy_TimerHandler = new TimerHandler(mEffectSpawnDelay, true, new ITimerCallback() {
            public void onTimePassed(final TimerHandler pTimerHandler) {
            	// After death, distance and score stop rising, but setScore and spawning still run
            	// every tick until the timer is unregistered.
            	if(player.isAlive)
            	{
            		distance++;
            		score++;
            	}
        		setScore();
            	// The current distance selects the spawn band. Because a dead player's distance
            	// stays fixed, the same band is chosen every tick.
            	actBasicEnemies(distance);
            }
        });
        
        ResourcesManager.getInstance().engine.registerUpdateHandler(enemy_TimerHandler);
    }
	
	/**
	 * Every multiple of 30 launches one random boss instead of basic enemies. Otherwise the
	 * distance band decides which kinds may appear and with what chance. Each call only raises
	 * per-kind flags; the enemies appear on their next pass.
	 */
	public void actBasicEnemies(int now_distance) // 현 거리에 따라 적을 소환하는 함수
	{
		// This branch is checked first, so distances 30, 60, 90 and so on always launch a boss.
		// This includes 90, which would otherwise fall in the band starting at 90.
		if(now_distance % 30 == 0) // 보스관련 if 문.
		{
			// Multiplying by 3.99 and truncating gives 0, 1, 2 or 3. For example, 0.6 × 3.99 =
			// 2.39 selects boss 3.
			int i = (int) (Math.random() * 3.99);
			switch (i) // 4종류의 보스가 있다.
			{
			case 0:
				actBoss01();
				break;
			case 1:
				actBoss02();
				break;
			case 2:
				actBoss03();
				break;
			case 3:
				actBoss04();
				break;
			default: // 예외처리
				actBoss04();
				break;
			}
		}
		else if(now_distance < 30)
		{
			// Each kind is rolled separately. At 0.7 and 0.7, both kinds are requested on about
			// 49% of ticks.
			if(Math.random() < 0.7) actBasicEnemy00(true);
			if(Math.random() < 0.7) actBasicEnemy01(true);
		}
		else if(now_distance > 30 && now_distance < 60)
		{
			// From 31 to 59, kind 02 joins. Kind 00 drops to a 50% chance.
			if(Math.random() < 0.5) actBasicEnemy00(true);
			if(Math.random() < 0.7) actBasicEnemy01(true);
			if(Math.random() < 0.5) actBasicEnemy02(true);
		}
		else if(now_distance > 60 && now_distance < 90)
		{
			// From 61 to 89, four kinds are rolled. Kind 02 is now the most likely at 70%.
			if(Math.random() < 0.5) actBasicEnemy00(true);
			if(Math.random() < 0.5) actBasicEnemy01(true);
			if(Math.random() < 0.7) actBasicEnemy02(true);
			if(Math.random() < 0.5) actBasicEnemy03(true);
		}
		else if(now_distance >= 90 && now_distance < 120)
		{
			// From 90 to 119, kind 01 is no longer requested, and kinds 04 and 05 join.
			if(Math.random() < 0.5) actBasicEnemy00(true);
			if(Math.random() < 0.5) actBasicEnemy02(true);
			if(Math.random() < 0.7) actBasicEnemy03(true);
			if(Math.random() < 0.5) actBasicEnemy04(true);
			if(Math.random() < 0.5) actBasicEnemy05(true);
		}
		else if(now_distance > 120 && now_distance < 150)
		{
			// From 121 to 149, kind 02 drops out and kind 06 joins.
			if(Math.random() < 0.5) actBasicEnemy00(true);
			if(Math.random() < 0.5) actBasicEnemy03(true);
			if(Math.random() < 0.7) actBasicEnemy04(true);
			if(Math.random() < 0.5) actBasicEnemy05(true);
			if(Math.random() < 0.5) actBasicEnemy06(true);
		}
		else if(now_distance > 150 && now_distance < 180)
		{
			// From 151 to 179, kinds 02 and 03 return at a low 20%, while kinds 05 and 06 rise to
			// 60%.
			if(Math.random() < 0.5) actBasicEnemy00(true);
			if(Math.random() < 0.2) actBasicEnemy02(true);
			if(Math.random() < 0.2) actBasicEnemy03(true);
			if(Math.random() < 0.5) actBasicEnemy04(true);
			if(Math.random() < 0.6) actBasicEnemy05(true);
			if(Math.random() < 0.6) actBasicEnemy06(true);
		}
		else if(now_distance > 180 && now_distance < 210)
		{
			// From 181 to 209, six kinds are rolled, with kind 00 back at 70%.
			if(Math.random() < 0.7) actBasicEnemy00(true);
			if(Math.random() < 0.3) actBasicEnemy02(true);
			if(Math.random() < 0.5) actBasicEnemy03(true);
			if(Math.random() < 0.6) actBasicEnemy04(true);
			if(Math.random() < 0.6) actBasicEnemy05(true);
			if(Math.random() < 0.6) actBasicEnemy06(true);
		}
		else if(now_distance > 210 && now_distance < 240)
		{
			// From 211 to 239, six kinds are rolled, each at 50% apart from kind 00.
			if(Math.random() < 0.7) actBasicEnemy00(true);
			if(Math.random() < 0.5) actBasicEnemy02(true);
			if(Math.random() < 0.5) actBasicEnemy03(true);
			if(Math.random() < 0.5) actBasicEnemy04(true);
			if(Math.random() < 0.5) actBasicEnemy05(true);
			if(Math.random() < 0.5) actBasicEnemy06(true);
		}
		else if(now_distance > 240 && now_distance < 270)
		{
			// From 241 to 269, all eight kinds can appear, kind 07 for the first time, most of
			// them at 30%.
			if(Math.random() < 0.5) actBasicEnemy00(true);
			if(Math.random() < 0.3) actBasicEnemy01(true);
			if(Math.random() < 0.3) actBasicEnemy02(true);
			if(Math.random() < 0.3) actBasicEnemy03(true);
			if(Math.random() < 0.3) actBasicEnemy04(true);
			if(Math.random() < 0.3) actBasicEnemy05(true);
			if(Math.random() < 0.3) actBasicEnemy06(true);
			if(Math.random() < 0.3) actBasicEnemy07(true);
		}
		else if(now_distance > 270)
		{
			// Above 270, all eight kinds are rolled every tick, with kind 00 at 50% and the rest
			// at 40%.
			if(Math.random() < 0.5) actBasicEnemy00(true);
			if(Math.random() < 0.4) actBasicEnemy01(true);
			if(Math.random() < 0.4) actBasicEnemy02(true);
			if(Math.random() < 0.4) actBasicEnemy03(true);
			if(Math.random() < 0.4) actBasicEnemy04(true);
			if(Math.random() < 0.4) actBasicEnemy05(true);
			if(Math.random() < 0.4) actBasicEnemy06(true);
			if(Math.random() < 0.4) actBasicEnemy07(true);
		}
	}
	
	/**
	 * This adds the kill score while the player lives and plays the next pooled small blast at (x,
	 * y).
	 */
	public void actBasicExplosion(float x, float y, int unit_score) // 적이 다운되는 모습. 기본적인 공격 적에 한해서 사용되는 폭발 객체이다. 
	{
		// Kills made after death still show a blast but do not change the score.
		if(player.isAlive) // 플레이어가 살아있을 경우에만 실행되게 한다.
		{
			score += unit_score;
			setScore();
		}

		// The index wraps before use. After slot 9 it holds 10, so the next call resets it to 0
		// and reuses the oldest blast.
		if(basic_explosion_num == basic_explosion_Count)
		{
			basic_explosion_num = 0;
		}
		basic_explosion[basic_explosion_num].setPosition(x, y);
		// The blast plays frames 0 to 4 once, at 30 ms each, and then stays idle at that spot
		// until its slot is reused.
		basic_explosion[basic_explosion_num].animate(new long[]{30, 30, 30, 30, 30}, 0, 4, false);
		
		basic_explosion_num++;
	}
	
	/**
	 * There is only one boss blast, so a second boss kill while it plays restarts it at the new
	 * spot.
	 */
	public void actBigExplosion(float x, float y, int unit_score)
	{
		if(player.isAlive) // 플레이어가 살아있을 경우에만 실행되게 한다.
		{
			score += unit_score;
			setScore();
		}
		
		big_explosion.setPosition(x, y);
		// The nine frames at 20 ms take 180 ms. Enemies test isAnimationRunning, so the blast
		// destroys basic enemies only during that window.
		big_explosion.animate(new long[]{20, 20, 20, 20, 20, 20, 20, 20, 20}, 0, 8, false);
	}

	/**
	 * This shows a contact flash between the player and an enemy and takes one heart. Callers
	 * check player.isAlive first, so the count never goes below zero.
	 */
	public void actCollision(float x, float y, float other_x, float other_y) // 충돌했을 때 플레이어와 적 사이에 짜쟌 거 뜨게 한다.
    {
    	// A new sprite is created and attached for every contact, so overlapping contacts each
    	// show their own flash.
    	collision =  new AnimatedSprite((x+other_x)/2, (y+other_y)/2, resourcesManager.collision_region, vbom);
    	attachChild(collision);
    	collision.setPosition((x+other_x)/2, (y+other_y)/2);
    	collision.animate(new long[]{50, 70, 40, 40}, 0, 3, false);

    	// For example, 3 lives become 2, and only heart3 is hidden.
    	if(heartCount == 3)
    	{
    		heartCount--; // 실질적인 플레이어 생명
    		heart3.setVisible(false); // 1개의 빨간 하트 표시 제거
    	}
    	else if(heartCount == 2)
    	{
    		// With 2 lives the count becomes 1. heart3 is hidden again together with heart2, so
    		// both are hidden even if they were changed in between.
    		heartCount--;
    		heart3.setVisible(false);
    		heart2.setVisible(false);
    	}
    	else if(heartCount <= 1)
    	{
    		// The last heart ends the run. Clearing isAlive stops further contacts, kill scores
    		// and distance growth.
    		heartCount--;
    		heart3.setVisible(false);
    		heart2.setVisible(false);
    		heart1.setVisible(false);
    		player.isAlive = false; // 죽음.
    	}
    }
	
	/**
	 * A boss contact is fatal: all hearts are cleared at once, whatever the count. The flash uses
	 * the same 1/weight placement as actDragonFireContactWithWeight.
	 */
	public void actBigCollision(float x, float y, float other_x, float other_y, float weight)
    {
    	// The flash is placed near the player. With weight 5, a player at x 60 and a boss at x 560
    	// put it at (4·60 + 560) / 5 = 160.
    	collision =  new AnimatedSprite(((weight-1) * x + other_x)/weight, ((weight-1) * y + other_y)/weight, resourcesManager.collision_region, vbom);
    	attachChild(collision);
    	collision.setPosition(((weight-1) * x + other_x)/weight, ((weight-1) * y + other_y)/weight);
    	collision.animate(new long[]{50, 70, 40, 40}, 0, 3, false);
    	
		// The count is set straight to 0 rather than decremented, so one boss contact kills even
		// at full health.
		heartCount = 0; // 실질적인 플레이어 생명
		heart3.setVisible(false); // 빨간 하트 표시 모두 제거
		heart2.setVisible(false);
		heart1.setVisible(false);
		player.isAlive = false; // 죽음.
    }


	//---------------------------------------------
    // BASIC_ENEMY_00 
    //---------------------------------------------
	public void actBasicEnemy00(boolean action) // 적의 출현 여부를 정한다
    {
		// The first two requests each build one sprite, with indexes 0 and 1. Later requests only
		// set the flag below.
		if(action == true && basic_enemy_00_Count < basic_enemy_00_MaxCount) // true를 넣으면서 적을 만들기 위한 진입하는 case.
		{
			createBasicEnemy00(basic_enemy_00_Count);
			basic_enemy_00_Count++;
		}
		// The flag is set after the sprite is built. The new sprite's loop reads it when its
		// modifier first runs, so the new enemy appears on its first pass.
		action_basic_enemy00 = action;
    }

	/**
	 * This builds enemy-00 slot index: an animated sprite that checks hits every frame, its health
	 * bar, and two looping left-moving modifiers, one for the enemy and one for its bar.
	 */
	public void createBasicEnemy00(final int index) // 적 만들기
    {
        // The starting row is one of ten lanes, 60 + 40k for k from 0 to 9. For example, random
        // 0.37 gives k = 3 and y = 180. The row is drawn again at each pass.
        basic_enemy_00[index] = new AnimatedSprite(900, (int)(Math.random() * 10) * 40 + 60, resourcesManager.basic_enemy_00_region, vbom) {
        	@Override
        	protected void onManagedUpdate(final float pSecondsElapsed) {
        		super.onManagedUpdate(pSecondsElapsed);
        		// All ten fires are checked every frame, so several fires overlapping in the same
        		// frame each take their own hit.
        		for(int i = 0; i < fireMaxCount; i++)
        		{
        			// The visibility checks keep hidden fires, or an enemy waiting for its next
        			// pass, from registering hits.
        			if(fire[i].collidesWith(this) && fire[i].isVisible() && isVisible())
        			{
        				// Hiding the fire consumes it for the rest of its flight. Its loop shows
        				// it again on the next pass.
        				fire[i].setVisible(false);
        				actDragonFireContact(fire[i].getX(), fire[i].getY(), this.getX(), this.getY());
        				// The bar's width serves as the enemy's health. Enemy 00 starts at 40, so
        				// hits leave 30, 20, 10 and then 0.
        				if(basic_enemy_00_energy[index].getWidth() > 0)
        				{
        					basic_enemy_00_energy[index].setWidth(basic_enemy_00_energy[index].getWidth() - FIRE_DEC);
        				}
        				// The enemy is hidden once its width reaches zero, which removes it from
        				// every later check until a pass makes it visible again.
        				if(basic_enemy_00_energy[index].getWidth() <= 0)
        				{
        					setVisible(false);
        					actBasicExplosion(this.getX(), this.getY(), SCORE_00);
        				}
        			}
        		}
        		// The tag test limits each enemy to one heart per pass, because the overlap
        		// usually lasts several frames.
        		if(player.collidesWith(this) && isVisible() && getTag() != TAG_COLLISION && player.isAlive)
    			{
        			actCollision(player.getX(), player.getY(), this.getX(), this.getY());
    				this.setTag(TAG_COLLISION);
    			}
        		// A running boss blast destroys any visible enemy it overlaps and awards that
        		// enemy's kill score.
        		if(big_explosion.collidesWith(this) && big_explosion.isAnimationRunning() && isVisible())
        		{
        			setVisible(false);
					actBasicExplosion(this.getX(), this.getY(), SCORE_00);
        			// The bar is zeroed so it vanishes along with the enemy.
        			basic_enemy_00_energy[index].setWidth(0);
        		}
        	}
        };
        // Frames 0 to 5 at 50 ms loop continuously.
        basic_enemy_00[index].animate(new long[]{50, 50, 50, 50, 50, 50}, 0 ,5, true);
        
        // The bar starts 30 wide but is set to 40 or 0 at the start of every pass, so the 30 is
        // never used as health.
        basic_enemy_00_energy[index] = new Rectangle(900, basic_enemy_00[index].getHeight(), 30, 7, vbom);
        basic_enemy_00_energy[index].setColor(Color.YELLOW);
        // With the anchor at the left edge, shrinking the width removes health from the right
        // while the left end stays put.
        basic_enemy_00_energy[index].setAnchorCenterX(0);

        // Each pass moves from x 900 to x -100 and then restarts. Every restart is where the enemy
        // is either revived or kept hidden.
        basic_enemy_00_MoveXModifier = new MoveXModifier(basic_enemy_00_arrive_time, 900, -100) {
            @Override
            protected void onModifierStarted(IEntity pItem) {
                super.onModifierStarted(pItem);
                // Both the enemy and its bar are set to x 900. The bar's own modifier then sets
                // its x, so its height is what matters here.
                basic_enemy_00[index].setPosition(900, (int)(Math.random() * 10) * 40 + 60);
                // The bar is kept 40 px off the enemy's row. For enemy 01 and the later kinds the
                // offset is 50.
                basic_enemy_00_energy[index].setPosition(900, basic_enemy_00[index].getY() - 40);
                // Consuming the shared flag here means only one of the two enemy-00 sprites
                // answers a single spawn request.
                if(action_basic_enemy00)
                {
                	basic_enemy_00[index].setVisible(true);
                	// Full health for enemy 00 is 40, which takes four FIRE_DEC hits.
                	basic_enemy_00_energy[index].setWidth(40);
                	action_basic_enemy00 = false;
                }
                else
                {
                	// With no request pending, the sprite still makes its pass but stays invisible
                	// and harmless, because every check requires isVisible.
                	basic_enemy_00[index].setVisible(false);
                	basic_enemy_00_energy[index].setWidth(0);
                }
                // The tag is reset so the enemy can cost a heart again on this new pass.
                basic_enemy_00[index].setTag(TAG_RESET_COLLISION);
            }
        };
        basic_enemy_00[index].registerEntityModifier(new LoopEntityModifier(basic_enemy_00_MoveXModifier));
        
        // The bar runs 875 to -125 over the same time, so it stays 25 px left of the enemy's
        // centre. With the left anchor that places the bar roughly centred on the enemy.
        basic_enemy_00_EnergyMoveXModifier = new MoveXModifier(basic_enemy_00_arrive_time, 875, -125);
        basic_enemy_00_energy[index].registerEntityModifier(new LoopEntityModifier(basic_enemy_00_EnergyMoveXModifier));
        
		// Both sprites are attached after their modifiers are registered. They start moving on the
		// scene's next update.
		attachChild(basic_enemy_00[index]);
		attachChild(basic_enemy_00_energy[index]);
    }



	//---------------------------------------------
	// BASIC_ENEMY_01 
	//---------------------------------------------
	public void actBasicEnemy01(boolean action) // 적의 출현 여부를 정한다
	{
		if(action == true && basic_enemy_01_Count < basic_enemy_01_MaxCount) // true를 넣으면서 적을 만들기 위한 진입하는 case.
		{
		    createBasicEnemy01(basic_enemy_01_Count);
			basic_enemy_01_Count++;
		}
		action_basic_enemy01 = action;
	}
	
	/**
	 * This works like createBasicEnemy00, except that the bar is 50 wide, or five hits, the pass
	 * takes 1.85 s and a kill scores SCORE_01.
	 */
	public void createBasicEnemy01(final int index) // 적 만들기
	{
		basic_enemy_01[index] = new AnimatedSprite(900, (int)(Math.random() * 10) * 40 + 60, resourcesManager.basic_enemy_01_region, vbom) {
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				for(int i = 0; i < fireMaxCount; i++)
				{
					if(fire[i].collidesWith(this) && fire[i].isVisible() && isVisible())
					{
						fire[i].setVisible(false);
						actDragonFireContact(fire[i].getX(), fire[i].getY(), this.getX(), this.getY());
						// A 50-wide bar loses 10 per hit: 40, 30, 20, 10 and then 0 on the fifth
						// hit.
						if(basic_enemy_01_energy[index].getWidth() > 0)
						{
							basic_enemy_01_energy[index].setWidth(basic_enemy_01_energy[index].getWidth() - FIRE_DEC);
						}
						if(basic_enemy_01_energy[index].getWidth() <= 0)
						{
							setVisible(false);
							actBasicExplosion(this.getX(), this.getY(), SCORE_01);
						}
					}
				}
        		if(player.collidesWith(this) && isVisible() && getTag() != TAG_COLLISION && player.isAlive)
    			{
        			actCollision(player.getX(), player.getY(), this.getX(), this.getY());
    				this.setTag(TAG_COLLISION);
    			}
        		// A boss blast kill awards SCORE_01 even though no fire landed.
        		if(big_explosion.collidesWith(this) && big_explosion.isAnimationRunning() && isVisible())
        		{
        			setVisible(false);
					actBasicExplosion(this.getX(), this.getY(), SCORE_01);
        			basic_enemy_01_energy[index].setWidth(0);
        		}
			}
		};
		basic_enemy_01[index].animate(new long[]{50, 50, 50, 50, 50, 50}, 0, 5, true);

        // Here the bar is created at its full width of 50, and each pass sets it again.
        basic_enemy_01_energy[index] = new Rectangle(900, basic_enemy_01[index].getHeight(), 50, 7, vbom);
        basic_enemy_01_energy[index].setColor(Color.YELLOW);
        basic_enemy_01_energy[index].setAnchorCenterX(0);

		basic_enemy_01_MoveXModifier = new MoveXModifier(basic_enemy_01_arrive_time, 900, -100) {
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
				basic_enemy_01[index].setPosition(900, (int)(Math.random() * 10) * 40 + 60);
                basic_enemy_01_energy[index].setPosition(900, basic_enemy_01[index].getY() - 50);
				// The same shared-flag rule applies: one request shows one of the two enemy-01
				// sprites on its next restart.
				if(action_basic_enemy01)
				{
					basic_enemy_01[index].setVisible(true);
					basic_enemy_01_energy[index].setWidth(50);
					action_basic_enemy01 = false;
				}
				else
				{
					basic_enemy_01[index].setVisible(false);
					basic_enemy_01_energy[index].setWidth(0);
				}
				basic_enemy_01[index].setTag(TAG_RESET_COLLISION);
			}
		};
		basic_enemy_01[index].registerEntityModifier(new LoopEntityModifier(basic_enemy_01_MoveXModifier));
        
        // The bar moves 25 px behind the enemy for the whole 1.85 s pass, so the two stay aligned.
        basic_enemy_01_EnergyMoveXModifier = new MoveXModifier(basic_enemy_01_arrive_time, 875, -125);
        basic_enemy_01_energy[index].registerEntityModifier(new LoopEntityModifier(basic_enemy_01_EnergyMoveXModifier));
        
		attachChild(basic_enemy_01[index]);
		attachChild(basic_enemy_01_energy[index]);
	}



	//---------------------------------------------
	// BASIC_ENEMY_02 
	//---------------------------------------------
	public void actBasicEnemy02(boolean action) // 적의 출현 여부를 정한다
	{
		if(action == true && basic_enemy_02_Count < basic_enemy_02_MaxCount) // true를 넣으면서 적을 만들기 위한 진입하는 case.
		{
		    createBasicEnemy02(basic_enemy_02_Count);
			basic_enemy_02_Count++;
		}
		action_basic_enemy02 = action;
	}
	
	/**
	 * This is the same lifecycle as enemy 00, with a 50-wide bar, a 1.70 s pass and SCORE_02 per
	 * kill.
	 */
	public void createBasicEnemy02(final int index) // 적 만들기
	{
		basic_enemy_02[index] = new AnimatedSprite(900, (int)(Math.random() * 10) * 40 + 60, resourcesManager.basic_enemy_02_region, vbom) {
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				for(int i = 0; i < fireMaxCount; i++)
				{
					if(fire[i].collidesWith(this) && fire[i].isVisible() && isVisible())
					{
						fire[i].setVisible(false);
						actDragonFireContact(fire[i].getX(), fire[i].getY(), this.getX(), this.getY());
						if(basic_enemy_02_energy[index].getWidth() > 0)
						{
							basic_enemy_02_energy[index].setWidth(basic_enemy_02_energy[index].getWidth() - FIRE_DEC);
						}
						if(basic_enemy_02_energy[index].getWidth() <= 0)
						{
							setVisible(false);
							actBasicExplosion(this.getX(), this.getY(), SCORE_02);
						}
					}
				}
        		if(player.collidesWith(this) && isVisible() && getTag() != TAG_COLLISION && player.isAlive)
    			{
        			actCollision(player.getX(), player.getY(), this.getX(), this.getY());
    				this.setTag(TAG_COLLISION);
    			}
        		if(big_explosion.collidesWith(this) && big_explosion.isAnimationRunning() && isVisible())
        		{
        			setVisible(false);
					actBasicExplosion(this.getX(), this.getY(), SCORE_02);
        			basic_enemy_02_energy[index].setWidth(0);
        		}
			}
		};
		basic_enemy_02[index].animate(new long[]{50, 50, 50, 50, 50, 50}, 0, 5, true);
		
        basic_enemy_02_energy[index] = new Rectangle(900, basic_enemy_02[index].getHeight(), 50, 7, vbom);
        basic_enemy_02_energy[index].setColor(Color.YELLOW);
        basic_enemy_02_energy[index].setAnchorCenterX(0);
		
		basic_enemy_02_MoveXModifier = new MoveXModifier(basic_enemy_02_arrive_time, 900, -100) {
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
				basic_enemy_02[index].setPosition(900, (int)(Math.random() * 10) * 40 + 60);
                basic_enemy_02_energy[index].setPosition(900, basic_enemy_02[index].getY() - 50);
				// Hidden passes keep running, so a spawn request waits at most one 1.70 s pass
				// before a sprite can show it.
				if(action_basic_enemy02)
				{
					basic_enemy_02[index].setVisible(true);
					basic_enemy_02_energy[index].setWidth(50);
					action_basic_enemy02 = false;
				}
				else
				{
					basic_enemy_02[index].setVisible(false);
					basic_enemy_02_energy[index].setWidth(0);
				}
				basic_enemy_02[index].setTag(TAG_RESET_COLLISION);
			}
		};
		basic_enemy_02[index].registerEntityModifier(new LoopEntityModifier(basic_enemy_02_MoveXModifier));
        
        basic_enemy_02_EnergyMoveXModifier = new MoveXModifier(basic_enemy_02_arrive_time, 875, -125);
        basic_enemy_02_energy[index].registerEntityModifier(new LoopEntityModifier(basic_enemy_02_EnergyMoveXModifier));
		
		attachChild(basic_enemy_02[index]);
		attachChild(basic_enemy_02_energy[index]);
	}




	//---------------------------------------------
	// BASIC_ENEMY_03 
	//---------------------------------------------
	public void actBasicEnemy03(boolean action) // 적의 출현 여부를 정한다
	{
		if(action == true && basic_enemy_03_Count < basic_enemy_03_MaxCount) // true를 넣으면서 적을 만들기 위한 진입하는 case.
		{
		    createBasicEnemy03(basic_enemy_03_Count);
			basic_enemy_03_Count++;
		}
		action_basic_enemy03 = action;
	}
	
	/**
	 * This matches enemy 02 in speed (1.70 s) and score (SCORE_03 = 10), with a separate texture
	 * and a separate spawn flag.
	 */
	public void createBasicEnemy03(final int index) // 적 만들기
	{
		basic_enemy_03[index] = new AnimatedSprite(900, (int)(Math.random() * 10) * 40 + 60, resourcesManager.basic_enemy_03_region, vbom) {
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				for(int i = 0; i < fireMaxCount; i++)
				{
					if(fire[i].collidesWith(this) && fire[i].isVisible() && isVisible())
					{
						fire[i].setVisible(false);
						actDragonFireContact(fire[i].getX(), fire[i].getY(), this.getX(), this.getY());
						if(basic_enemy_03_energy[index].getWidth() > 0)
						{
							basic_enemy_03_energy[index].setWidth(basic_enemy_03_energy[index].getWidth() - FIRE_DEC);
						}
						if(basic_enemy_03_energy[index].getWidth() <= 0)
						{
							setVisible(false);
							actBasicExplosion(this.getX(), this.getY(), SCORE_03);
						}
					}
				}
        		if(player.collidesWith(this) && isVisible() && getTag() != TAG_COLLISION && player.isAlive)
    			{
        			actCollision(player.getX(), player.getY(), this.getX(), this.getY());
    				this.setTag(TAG_COLLISION);
    			}
        		if(big_explosion.collidesWith(this) && big_explosion.isAnimationRunning() && isVisible())
        		{
        			setVisible(false);
					actBasicExplosion(this.getX(), this.getY(), SCORE_03);
        			basic_enemy_03_energy[index].setWidth(0);
        		}
			}
		};
		basic_enemy_03[index].animate(new long[]{50, 50, 50, 50, 50, 50}, 0, 5, true);

        basic_enemy_03_energy[index] = new Rectangle(900, basic_enemy_03[index].getHeight(), 50, 7, vbom);
        basic_enemy_03_energy[index].setColor(Color.YELLOW);
        basic_enemy_03_energy[index].setAnchorCenterX(0);

		basic_enemy_03_MoveXModifier = new MoveXModifier(basic_enemy_03_arrive_time, 900, -100) {
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
				basic_enemy_03[index].setPosition(900, (int)(Math.random() * 10) * 40 + 60);
                basic_enemy_03_energy[index].setPosition(900, basic_enemy_03[index].getY() - 50);
				// A kind-03 request is answered only by enemy-03 sprites, because each kind keeps
				// its own flag.
				if(action_basic_enemy03)
				{
					basic_enemy_03[index].setVisible(true);
					basic_enemy_03_energy[index].setWidth(50);
					action_basic_enemy03 = false;
				}
				else
				{
					basic_enemy_03[index].setVisible(false);
					basic_enemy_03_energy[index].setWidth(0);
				}
				basic_enemy_03[index].setTag(TAG_RESET_COLLISION);
			}
		};
		basic_enemy_03[index].registerEntityModifier(new LoopEntityModifier(basic_enemy_03_MoveXModifier));
        
        basic_enemy_03_EnergyMoveXModifier = new MoveXModifier(basic_enemy_03_arrive_time, 875, -125);
        basic_enemy_03_energy[index].registerEntityModifier(new LoopEntityModifier(basic_enemy_03_EnergyMoveXModifier));
		
		attachChild(basic_enemy_03[index]);
		attachChild(basic_enemy_03_energy[index]);
	}



	//---------------------------------------------
	// BASIC_ENEMY_04 
	//---------------------------------------------
	public void actBasicEnemy04(boolean action) // 적의 출현 여부를 정한다
	{
		if(action == true && basic_enemy_04_Count < basic_enemy_04_MaxCount) // true를 넣으면서 적을 만들기 위한 진입하는 case.
		{
		    createBasicEnemy04(basic_enemy_04_Count);
			basic_enemy_04_Count++;
		}
		action_basic_enemy04 = action;
	}
	
	/**
	 * This is the same lifecycle, with a 1.55 s pass and SCORE_04 = 20 per kill.
	 */
	public void createBasicEnemy04(final int index) // 적 만들기
	{
		basic_enemy_04[index] = new AnimatedSprite(900, (int)(Math.random() * 10) * 40 + 60, resourcesManager.basic_enemy_04_region, vbom) {
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				for(int i = 0; i < fireMaxCount; i++)
				{
					if(fire[i].collidesWith(this) && fire[i].isVisible() && isVisible())
					{
						fire[i].setVisible(false);
						actDragonFireContact(fire[i].getX(), fire[i].getY(), this.getX(), this.getY());
						if(basic_enemy_04_energy[index].getWidth() > 0)
						{
							basic_enemy_04_energy[index].setWidth(basic_enemy_04_energy[index].getWidth() - FIRE_DEC);
						}
						if(basic_enemy_04_energy[index].getWidth() <= 0)
						{
							setVisible(false);
							actBasicExplosion(this.getX(), this.getY(), SCORE_04);
						}
					}
				}
        		if(player.collidesWith(this) && isVisible() && getTag() != TAG_COLLISION && player.isAlive)
    			{
        			actCollision(player.getX(), player.getY(), this.getX(), this.getY());
    				this.setTag(TAG_COLLISION);
    			}
        		if(big_explosion.collidesWith(this) && big_explosion.isAnimationRunning() && isVisible())
        		{
        			setVisible(false);
					actBasicExplosion(this.getX(), this.getY(), SCORE_04);
        			basic_enemy_04_energy[index].setWidth(0);
        		}
			}
		};
		basic_enemy_04[index].animate(new long[]{50, 50, 50, 50, 50, 50}, 0, 5, true);

        basic_enemy_04_energy[index] = new Rectangle(900, basic_enemy_04[index].getHeight(), 50, 7, vbom);
        basic_enemy_04_energy[index].setColor(Color.YELLOW);
        basic_enemy_04_energy[index].setAnchorCenterX(0);

		basic_enemy_04_MoveXModifier = new MoveXModifier(basic_enemy_04_arrive_time, 900, -100) {
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
				basic_enemy_04[index].setPosition(900, (int)(Math.random() * 10) * 40 + 60);
                basic_enemy_04_energy[index].setPosition(900, basic_enemy_04[index].getY() - 50);
				// Revival gives the enemy its full bar of 50.
				if(action_basic_enemy04)
				{
					basic_enemy_04[index].setVisible(true);
					basic_enemy_04_energy[index].setWidth(50);
					action_basic_enemy04 = false;
				}
				else
				{
					basic_enemy_04[index].setVisible(false);
					basic_enemy_04_energy[index].setWidth(0);
				}
				basic_enemy_04[index].setTag(TAG_RESET_COLLISION);
			}
		};
		basic_enemy_04[index].registerEntityModifier(new LoopEntityModifier(basic_enemy_04_MoveXModifier));
        
        // The bar's start callback does no work, so the bar simply runs from 875 to -125. The
        // enemy's own start callback sets the bar's width and height.
        basic_enemy_04_EnergyMoveXModifier = new MoveXModifier(basic_enemy_04_arrive_time, 875, -125) {

			@Override
			protected void onModifierStarted(IEntity pItem) {
				

			}
		};
        basic_enemy_04_energy[index].registerEntityModifier(new LoopEntityModifier(basic_enemy_04_EnergyMoveXModifier));
		
		attachChild(basic_enemy_04[index]);
		attachChild(basic_enemy_04_energy[index]);
	}

	



	//---------------------------------------------
	// BASIC_ENEMY_05 
	//---------------------------------------------
	public void actBasicEnemy05(boolean action) // 적의 출현 여부를 정한다
	{
		if(action == true && basic_enemy_05_Count < basic_enemy_05_MaxCount) // true를 넣으면서 적을 만들기 위한 진입하는 case.
		{
		    createBasicEnemy05(basic_enemy_05_Count);
			basic_enemy_05_Count++;
		}
		action_basic_enemy05 = action;
	}
	
	/**
	 * This is the same lifecycle, with a 1.45 s pass and SCORE_05 = 20 per kill.
	 */
	public void createBasicEnemy05(final int index) // 적 만들기
	{
		basic_enemy_05[index] = new AnimatedSprite(900, (int)(Math.random() * 10) * 40 + 60, resourcesManager.basic_enemy_05_region, vbom) {
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				for(int i = 0; i < fireMaxCount; i++)
				{
					if(fire[i].collidesWith(this) && fire[i].isVisible() && isVisible())
					{
						fire[i].setVisible(false);
						actDragonFireContact(fire[i].getX(), fire[i].getY(), this.getX(), this.getY());
						if(basic_enemy_05_energy[index].getWidth() > 0)
						{
							basic_enemy_05_energy[index].setWidth(basic_enemy_05_energy[index].getWidth() - FIRE_DEC);
						}
						if(basic_enemy_05_energy[index].getWidth() <= 0)
						{
							setVisible(false);
							actBasicExplosion(this.getX(), this.getY(), SCORE_05);
						}
					}
				}
        		if(player.collidesWith(this) && isVisible() && getTag() != TAG_COLLISION && player.isAlive)
    			{
        			actCollision(player.getX(), player.getY(), this.getX(), this.getY());
    				this.setTag(TAG_COLLISION);
    			}
        		if(big_explosion.collidesWith(this) && big_explosion.isAnimationRunning() && isVisible())
        		{
        			setVisible(false);
					actBasicExplosion(this.getX(), this.getY(), SCORE_05);
        			basic_enemy_05_energy[index].setWidth(0);
        		}
			}
		};
		basic_enemy_05[index].animate(new long[]{50, 50, 50, 50, 50, 50}, 0, 5, true);

        basic_enemy_05_energy[index] = new Rectangle(900, basic_enemy_05[index].getHeight(), 50, 7, vbom);
        basic_enemy_05_energy[index].setColor(Color.YELLOW);
        basic_enemy_05_energy[index].setAnchorCenterX(0);

		basic_enemy_05_MoveXModifier = new MoveXModifier(basic_enemy_05_arrive_time, 900, -100) {
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
				basic_enemy_05[index].setPosition(900, (int)(Math.random() * 10) * 40 + 60);
                basic_enemy_05_energy[index].setPosition(900, basic_enemy_05[index].getY() - 50);
				// As for the other kinds, the flag is consumed by whichever of the two sprites
				// restarts first.
				if(action_basic_enemy05)
				{
					basic_enemy_05[index].setVisible(true);
					basic_enemy_05_energy[index].setWidth(50);
					action_basic_enemy05 = false;
				}
				else
				{
					basic_enemy_05[index].setVisible(false);
					basic_enemy_05_energy[index].setWidth(0);
				}
				basic_enemy_05[index].setTag(TAG_RESET_COLLISION);
			}
		};
		basic_enemy_05[index].registerEntityModifier(new LoopEntityModifier(basic_enemy_05_MoveXModifier));
        
        // This start callback is also empty. The width and height of the bar come from the enemy's
        // modifier.
        basic_enemy_05_EnergyMoveXModifier = new MoveXModifier(basic_enemy_05_arrive_time, 875, -125) {

			@Override
			protected void onModifierStarted(IEntity pItem) {
				

			}
		};
        basic_enemy_05_energy[index].registerEntityModifier(new LoopEntityModifier(basic_enemy_05_EnergyMoveXModifier));
		
		attachChild(basic_enemy_05[index]);
		attachChild(basic_enemy_05_energy[index]);
	}



	//---------------------------------------------
	// BASIC_ENEMY_06 
	//---------------------------------------------
	public void actBasicEnemy06(boolean action) // 적의 출현 여부를 정한다
	{
		if(action == true && basic_enemy_06_Count < basic_enemy_06_MaxCount) // true를 넣으면서 적을 만들기 위한 진입하는 case.
		{
		    createBasicEnemy06(basic_enemy_06_Count);
			basic_enemy_06_Count++;
		}
		action_basic_enemy06 = action;
	}
	
	/**
	 * This is the same lifecycle, with a 1.30 s pass and SCORE_06 = 20 per kill.
	 */
	public void createBasicEnemy06(final int index) // 적 만들기
	{
		basic_enemy_06[index] = new AnimatedSprite(900, (int)(Math.random() * 10) * 40 + 60, resourcesManager.basic_enemy_06_region, vbom) {
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				for(int i = 0; i < fireMaxCount; i++)
				{
					if(fire[i].collidesWith(this) && fire[i].isVisible() && isVisible())
					{
						fire[i].setVisible(false);
						actDragonFireContact(fire[i].getX(), fire[i].getY(), this.getX(), this.getY());
						if(basic_enemy_06_energy[index].getWidth() > 0)
						{
							basic_enemy_06_energy[index].setWidth(basic_enemy_06_energy[index].getWidth() - FIRE_DEC);
						}
						if(basic_enemy_06_energy[index].getWidth() <= 0)
						{
							setVisible(false);
							actBasicExplosion(this.getX(), this.getY(), SCORE_06);
						}
					}
				}
        		if(player.collidesWith(this) && isVisible() && getTag() != TAG_COLLISION && player.isAlive)
    			{
        			actCollision(player.getX(), player.getY(), this.getX(), this.getY());
    				this.setTag(TAG_COLLISION);
    			}
        		if(big_explosion.collidesWith(this) && big_explosion.isAnimationRunning() && isVisible())
        		{
        			setVisible(false);
					actBasicExplosion(this.getX(), this.getY(), SCORE_06);
        			basic_enemy_06_energy[index].setWidth(0);
        		}
			}
		};
		basic_enemy_06[index].animate(new long[]{50, 50, 50, 50, 50, 50}, 0, 5, true);

        basic_enemy_06_energy[index] = new Rectangle(900, basic_enemy_06[index].getHeight(), 50, 7, vbom);
        basic_enemy_06_energy[index].setColor(Color.YELLOW);
        basic_enemy_06_energy[index].setAnchorCenterX(0);

		basic_enemy_06_MoveXModifier = new MoveXModifier(basic_enemy_06_arrive_time, 900, -100) {
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
				basic_enemy_06[index].setPosition(900, (int)(Math.random() * 10) * 40 + 60);
                basic_enemy_06_energy[index].setPosition(900, basic_enemy_06[index].getY() - 50);
				// At 1000 px in 1.30 s this enemy crosses the view in under a second and a half,
				// so it meets fewer fire passes.
				if(action_basic_enemy06)
				{
					basic_enemy_06[index].setVisible(true);
					basic_enemy_06_energy[index].setWidth(50);
					action_basic_enemy06 = false;
				}
				else
				{
					basic_enemy_06[index].setVisible(false);
					basic_enemy_06_energy[index].setWidth(0);
				}
				basic_enemy_06[index].setTag(TAG_RESET_COLLISION);
			}
		};
		basic_enemy_06[index].registerEntityModifier(new LoopEntityModifier(basic_enemy_06_MoveXModifier));
        
        basic_enemy_06_EnergyMoveXModifier = new MoveXModifier(basic_enemy_06_arrive_time, 875, -125);
        basic_enemy_06_energy[index].registerEntityModifier(new LoopEntityModifier(basic_enemy_06_EnergyMoveXModifier));
		
		attachChild(basic_enemy_06[index]);
		attachChild(basic_enemy_06_energy[index]);
	}



	//---------------------------------------------
	// BASIC_ENEMY_07 
	//---------------------------------------------
	public void actBasicEnemy07(boolean action) // 적의 출현 여부를 정한다
	{
		if(action == true && basic_enemy_07_Count < basic_enemy_07_MaxCount) // true를 넣으면서 적을 만들기 위한 진입하는 case.
		{
		    createBasicEnemy07(basic_enemy_07_Count);
			basic_enemy_07_Count++;
		}
		action_basic_enemy07 = action;
	}
	
	/**
	 * This is the fastest basic kind at 1.15 s per pass, and it scores SCORE_07 = 30 per kill.
	 */
	public void createBasicEnemy07(final int index) // 적 만들기
	{
		basic_enemy_07[index] = new AnimatedSprite(900, (int)(Math.random() * 10) * 40 + 60, resourcesManager.basic_enemy_07_region, vbom) {
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				for(int i = 0; i < fireMaxCount; i++)
				{
					if(fire[i].collidesWith(this) && fire[i].isVisible() && isVisible())
					{
						fire[i].setVisible(false);
						actDragonFireContact(fire[i].getX(), fire[i].getY(), this.getX(), this.getY());
						if(basic_enemy_07_energy[index].getWidth() > 0)
						{
							basic_enemy_07_energy[index].setWidth(basic_enemy_07_energy[index].getWidth() - FIRE_DEC);
						}
						if(basic_enemy_07_energy[index].getWidth() <= 0)
						{
							setVisible(false);
							actBasicExplosion(this.getX(), this.getY(), SCORE_07);
						}
					}
				}
        		if(player.collidesWith(this) && isVisible() && getTag() != TAG_COLLISION && player.isAlive)
    			{
        			actCollision(player.getX(), player.getY(), this.getX(), this.getY());
    				this.setTag(TAG_COLLISION);
    			}
        		if(big_explosion.collidesWith(this) && big_explosion.isAnimationRunning() && isVisible())
        		{
        			setVisible(false);
					actBasicExplosion(this.getX(), this.getY(), SCORE_07);
        			basic_enemy_07_energy[index].setWidth(0);
        		}
			}
		};
		// The animation matches the other kinds: frames 0 to 5 at 50 ms, looping.
		basic_enemy_07[index].animate(new long[]{50, 50, 50, 50, 50, 50}, 0, 5, true);

        basic_enemy_07_energy[index] = new Rectangle(900, basic_enemy_07[index].getHeight(), 50, 7, vbom);
        basic_enemy_07_energy[index].setColor(Color.YELLOW);
        basic_enemy_07_energy[index].setAnchorCenterX(0);

		basic_enemy_07_MoveXModifier = new MoveXModifier(basic_enemy_07_arrive_time, 900, -100) {
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
				basic_enemy_07[index].setPosition(900, (int)(Math.random() * 10) * 40 + 60);
                basic_enemy_07_energy[index].setPosition(900, basic_enemy_07[index].getY() - 50);
				// Kind 07 is requested only from distance 241 onward, so this flag stays false
				// before then.
				if(action_basic_enemy07)
				{
					basic_enemy_07[index].setVisible(true);
					basic_enemy_07_energy[index].setWidth(50);
					action_basic_enemy07 = false;
				}
				else
				{
					basic_enemy_07[index].setVisible(false);
					basic_enemy_07_energy[index].setWidth(0);
				}
				basic_enemy_07[index].setTag(TAG_RESET_COLLISION);
			}
		};
		basic_enemy_07[index].registerEntityModifier(new LoopEntityModifier(basic_enemy_07_MoveXModifier));
        
        basic_enemy_07_EnergyMoveXModifier = new MoveXModifier(basic_enemy_07_arrive_time, 875, -125);
        basic_enemy_07_energy[index].registerEntityModifier(new LoopEntityModifier(basic_enemy_07_EnergyMoveXModifier));
		
		attachChild(basic_enemy_07[index]);
		attachChild(basic_enemy_07_energy[index]);
	}
	

    //---------------------------------------------
    // BOSS_01 
    //---------------------------------------------
	public void createBoss01() // 적 만들기
	{
		// The boss waits at (1000, 100), off to the right, until actBoss01 starts its one-shot
		// pass. The hit checks mirror the basic enemies, but contact with the player is fatal.
		boss_01 = new AnimatedSprite(1000, 100, resourcesManager.boss_01_region, vbom) {
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				for(int i = 0; i < fireMaxCount; i++)
				{
					// The boss is hit-tested through the static boss_01 reference, which refers to
					// this same sprite.
					if(fire[i].collidesWith(boss_01) && fire[i].isVisible() && boss_01.isVisible())
					{
						fire[i].setVisible(false);
						// A weight of 5 puts the flash one fifth of the way from the fire toward
						// the boss centre, close to where the fire meets the large sprite.
						actDragonFireContactWithWeight(fire[i].getX(), fire[i].getY(), this.getX(), this.getY(), 5.0f);
						if(boss_01_energy.getWidth() > 0)
						{
							// At 5 per hit the 250-wide bar lasts 50 hits: 245, 240 and so on down
							// to 0.
							boss_01_energy.setWidth(boss_01_energy.getWidth() - FIRE_DEC_BOSS);
						}
						if(boss_01_energy.getWidth() <= 0)
						{
							setVisible(false);
							// A killed boss is hidden but keeps moving until its pass ends. The
							// big blast it starts can also clear nearby basic enemies.
							actBigExplosion(this.getX(), this.getY(), SCORE_BOSS);
						}
					}
				}
        		if(player.collidesWith(this) && isVisible() && getTag() != TAG_COLLISION && player.isAlive)
    			{
        			// The tag stops the fatal contact from firing again. In any case, the cleared
        			// isAlive blocks later contacts.
        			actBigCollision(player.getX(), player.getY(), this.getX(), this.getY(), 5);
    				this.setTag(TAG_COLLISION);
    			}
			}
		};
		boss_01.animate(new long[]{50, 50, 50, 50, 50, 50}, 0, 5, true);

        // The bar starts 50 wide and is set to 250 each time the boss pass starts.
        boss_01_energy = new Rectangle(900, boss_01.getHeight(), 50, 7, vbom);
        boss_01_energy.setColor(Color.YELLOW);
        boss_01_energy.setAnchorCenterX(0);

		// The modifier is not looped: one pass from x 1000 to x -200 over 20 s, which actBoss01
		// restarts.
		boss_01_MoveXModifier = new MoveXModifier(boss_01_arrive_time, 1000, -200) {
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
				// Each pass starts on the middle row, y 240, and makes the boss visible again even
				// if it was killed last time.
				boss_01.setPosition(1000, 240);
				boss_01_energy.setPosition(1000, boss_01.getY() - 180);
				boss_01.setVisible(true);
				boss_01.setTag(TAG_RESET_COLLISION);
			}
		};
        
        // The bar runs from 900 to -300 over the same 20 s, so it stays 100 px left of the boss's
        // centre.
        boss_01_EnergyMoveXModifier = new MoveXModifier(boss_01_arrive_time, 900, -300) {
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
				// Full boss health is restored at the start of every pass.
				boss_01_energy.setWidth(250);
			}
		};
		
		// Both sprites are attached without a modifier. They stay off-screen until the boss is
		// launched.
		attachChild(boss_01);
		attachChild(boss_01_energy);
	}



    //---------------------------------------------
    // BOSS_02 
    //---------------------------------------------
	public void createBoss02() // 적 만들기
	{
		// This is the same as boss 01 but with its own texture and bar. It also takes 50 hits and
		// kills on contact.
		boss_02 = new AnimatedSprite(1000, 100, resourcesManager.boss_02_region, vbom) {
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				for(int i = 0; i < fireMaxCount; i++)
				{
					if(fire[i].collidesWith(boss_02) && fire[i].isVisible() && boss_02.isVisible())
					{
						fire[i].setVisible(false);
						actDragonFireContactWithWeight(fire[i].getX(), fire[i].getY(), this.getX(), this.getY(), 5.0f);
						if(boss_02_energy.getWidth() > 0)
						{
							boss_02_energy.setWidth(boss_02_energy.getWidth() - FIRE_DEC_BOSS);
						}
						if(boss_02_energy.getWidth() <= 0)
						{
							setVisible(false);
							actBigExplosion(this.getX(), this.getY(), SCORE_BOSS);
						}
					}
				}
        		if(player.collidesWith(this) && isVisible() && getTag() != TAG_COLLISION && player.isAlive)
    			{
        			actBigCollision(player.getX(), player.getY(), this.getX(), this.getY(), 5);
    				this.setTag(TAG_COLLISION);
    			}
			}
		};
		boss_02.animate(new long[]{50, 50, 50, 50, 50, 50}, 0, 5, true);

        boss_02_energy = new Rectangle(900, boss_02.getHeight(), 50, 7, vbom);
        boss_02_energy.setColor(Color.YELLOW);
        boss_02_energy.setAnchorCenterX(0);

		boss_02_MoveXModifier = new MoveXModifier(boss_02_arrive_time, 1000, -200) {
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
				// Like every boss, it starts on the middle row at x 1000, beyond the right edge of
				// the 800-wide view.
				boss_02.setPosition(1000, 240);
				boss_02_energy.setPosition(1000, boss_02.getY() - 180);
				boss_02.setVisible(true);
				boss_02.setTag(TAG_RESET_COLLISION);
			}
		};
        
        boss_02_EnergyMoveXModifier = new MoveXModifier(boss_02_arrive_time, 900, -300) {
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
				boss_02_energy.setWidth(250);
			}
		};
		
		attachChild(boss_02);
		attachChild(boss_02_energy);
	}



    //---------------------------------------------
    // BOSS_03 
    //---------------------------------------------
	public void createBoss03() // 적 만들기
	{
		// This is the same as boss 01, with its own texture, modifiers and bar.
		boss_03 = new AnimatedSprite(1000, 100, resourcesManager.boss_03_region, vbom) {
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				for(int i = 0; i < fireMaxCount; i++)
				{
					if(fire[i].collidesWith(boss_03) && fire[i].isVisible() && boss_03.isVisible())
					{
						fire[i].setVisible(false);
						actDragonFireContactWithWeight(fire[i].getX(), fire[i].getY(), this.getX(), this.getY(), 5.0f);
						if(boss_03_energy.getWidth() > 0)
						{
							boss_03_energy.setWidth(boss_03_energy.getWidth() - FIRE_DEC_BOSS);
						}
						if(boss_03_energy.getWidth() <= 0)
						{
							setVisible(false);
							actBigExplosion(this.getX(), this.getY(), SCORE_BOSS);
						}
					}
				}
        		if(player.collidesWith(this) && isVisible() && getTag() != TAG_COLLISION && player.isAlive)
    			{
        			actBigCollision(player.getX(), player.getY(), this.getX(), this.getY(), 5);
    				this.setTag(TAG_COLLISION);
    			}
			}
		};
		boss_03.animate(new long[]{50, 50, 50, 50, 50, 50}, 0, 5, true);

        boss_03_energy = new Rectangle(900, boss_03.getHeight(), 50, 7, vbom);
        boss_03_energy.setColor(Color.YELLOW);
        boss_03_energy.setAnchorCenterX(0);

		boss_03_MoveXModifier = new MoveXModifier(boss_03_arrive_time, 1000, -200) {
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
				boss_03.setPosition(1000, 240);
				boss_03_energy.setPosition(1000, boss_03.getY() - 180);
				boss_03.setVisible(true);
				boss_03.setTag(TAG_RESET_COLLISION);
			}
		};
        
        // Width 250 at 5 per hit again gives 50 hits.
        boss_03_EnergyMoveXModifier = new MoveXModifier(boss_03_arrive_time, 900, -300) {
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
				boss_03_energy.setWidth(250);
			}
		};
		
		attachChild(boss_03);
		attachChild(boss_03_energy);
	}



    //---------------------------------------------
    // BOSS_04 
    //---------------------------------------------
	public void createBoss04() // 적 만들기
	{
		// This is the same as boss 01, with its own texture, modifiers and bar.
		boss_04 = new AnimatedSprite(1000, 100, resourcesManager.boss_04_region, vbom) {
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				for(int i = 0; i < fireMaxCount; i++)
				{
					if(fire[i].collidesWith(boss_04) && fire[i].isVisible() && boss_04.isVisible())
					{
						fire[i].setVisible(false);
						actDragonFireContactWithWeight(fire[i].getX(), fire[i].getY(), this.getX(), this.getY(), 5.0f);
						if(boss_04_energy.getWidth() > 0)
						{
							boss_04_energy.setWidth(boss_04_energy.getWidth() - FIRE_DEC_BOSS);
						}
						if(boss_04_energy.getWidth() <= 0)
						{
							setVisible(false);
							actBigExplosion(this.getX(), this.getY(), SCORE_BOSS);
						}
					}
				}
        		if(player.collidesWith(this) && isVisible() && getTag() != TAG_COLLISION && player.isAlive)
    			{
        			actBigCollision(player.getX(), player.getY(), this.getX(), this.getY(), 5);
    				this.setTag(TAG_COLLISION);
    			}
			}
		};
		boss_04.animate(new long[]{50, 50, 50, 50, 50, 50}, 0, 5, true);

        boss_04_energy = new Rectangle(900, boss_04.getHeight(), 50, 7, vbom);
        boss_04_energy.setColor(Color.YELLOW);
        boss_04_energy.setAnchorCenterX(0);

		boss_04_MoveXModifier = new MoveXModifier(boss_04_arrive_time, 1000, -200) {
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
				boss_04.setPosition(1000, 240);
				boss_04_energy.setPosition(1000, boss_04.getY() - 180);
				boss_04.setVisible(true);
				boss_04.setTag(TAG_RESET_COLLISION);
			}
		};
        
        // This bar also keeps 100 px to the left of boss 04 for the 20 s pass.
        boss_04_EnergyMoveXModifier = new MoveXModifier(boss_04_arrive_time, 900, -300) {
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
				boss_04_energy.setWidth(250);
			}
		};
		
		attachChild(boss_04);
		attachChild(boss_04_energy);
	}

	
	/**
	 * Starting a boss reuses the same modifier objects. reset() rewinds them so the pass starts
	 * from x 1000 and the start callbacks run again.
	 */
	public void actBoss01()
	{
		// Without the reset, an already finished modifier would not move the boss on a second
		// launch.
		boss_01_MoveXModifier.reset();
		boss_01_EnergyMoveXModifier.reset();
		boss_01.registerEntityModifier(boss_01_MoveXModifier);
		boss_01_energy.registerEntityModifier(boss_01_EnergyMoveXModifier);
	}
	
	public void actBoss02()
	{
		boss_02_MoveXModifier.reset();
		boss_02_EnergyMoveXModifier.reset();
		boss_02.registerEntityModifier(boss_02_MoveXModifier);
		boss_02_energy.registerEntityModifier(boss_02_EnergyMoveXModifier);
	}
	
	public void actBoss03()
	{
		boss_03_MoveXModifier.reset();
		boss_03_EnergyMoveXModifier.reset();
		boss_03.registerEntityModifier(boss_03_MoveXModifier);
		boss_03_energy.registerEntityModifier(boss_03_EnergyMoveXModifier);
	}
	
	public void actBoss04()
	{
		boss_04_MoveXModifier.reset();
		boss_04_EnergyMoveXModifier.reset();
		boss_04.registerEntityModifier(boss_04_MoveXModifier);
		boss_04_energy.registerEntityModifier(boss_04_EnergyMoveXModifier);
	}


    /**
     * The run ends here: spawning stops, the final score is stored in the static
     * ResourcesManager.gameScore, and the game-over scene is requested.
     */
    public void onGameOver()
    {
        // The spawn timer lives on the engine, so it must be unregistered here, or it would keep
        // calling into this scene.
        ResourcesManager.getInstance().engine.unregisterUpdateHandler(enemy_TimerHandler);
        // The score is copied before the scene switch so that the next scene can read it.
        ResourcesManager.gameScore = score;
        
        // A value of 1.7f is passed here, while the back-key path passes 0.1f.
        SceneManager.getInstance().loadGameOverScene(engine, 1.7f);
    }


	/**
	 * The physics world steps at a fixed 60 times per second. Registering it on the scene stops it
	 * stepping when the scene is not updated.
	 */
	private void createPhysics()
    {
        // Gravity of -35 on y pulls bodies toward the bottom in this y-up setup. The false
        // argument disables body sleeping.
        physicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, -35), false);
        registerUpdateHandler(physicsWorld);
    }


	/**
	 * The back key ends the run the same way as a death, with the same score hand-off but a value
	 * of 0.1f for the scene change.
	 */
	@Override
	public void onBackKeyPressed() {
        // This unregisters the spawn timer. It does nothing harmful if the timer is not yet
        // running, for example before the banner has finished.
        ResourcesManager.getInstance().engine.unregisterUpdateHandler(enemy_TimerHandler);
        ResourcesManager.gameScore = score;
        
		SceneManager.getInstance().loadGameOverScene(engine, 0.1f);
	}


	@Override
	public SceneManager.SceneType getSceneType() {
		// SceneManager uses this value to tell the game scene apart from its other scenes.
		return SceneManager.SceneType.SCENE_GAME;
	}


	@Override
	public void disposeScene() {

        // The banner may start the spawn timer after back was pressed, so it is stopped here too.
        ResourcesManager.getInstance().engine.unregisterUpdateHandler(enemy_TimerHandler);
        // Removing the HUD keeps the hearts, score and distance from showing over the next scene.
        camera.setHUD(null);
        camera.setChaseEntity(null);
        // The camera is re-centred on the middle of the 800 x 480 bounds so that the next scene
        // starts from a known view.
        camera.setCenter(400, 240);
	}
	
	
	
}
