package kr.callerio.game.dragon.base;

import kr.callerio.game.dragon.manager.ResourcesManager;
import kr.callerio.game.dragon.manager.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Base of every scene: takes the engine, camera and vertex buffer manager from ResourcesManager,
 * then builds the scene through createScene().
 */
public abstract class BaseScene extends Scene
{
	protected Engine engine;
	protected Camera camera;
	protected VertexBufferObjectManager vbom;
	protected ResourcesManager resourcesManager;

	/**
	 * createScene() runs inside this constructor, before the subclass's own field initialisers, so
	 * it may use only the fields set here. ResourcesManager must be prepared and loaded before any
	 * scene is made.
	 */
	public BaseScene()
	{
		this.resourcesManager = ResourcesManager.getInstance();
		this.engine = resourcesManager.engine;
		this.camera = resourcesManager.camera;
		this.vbom = resourcesManager.vbom;
		createScene();
	}

	public abstract void createScene();

	public abstract void onBackKeyPressed();

	public abstract SceneManager.SceneType getSceneType();

	public abstract void disposeScene();
}
