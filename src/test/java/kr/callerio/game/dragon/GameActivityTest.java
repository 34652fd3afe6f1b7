/*
 * Drives the launched activity through its main menu: the layout of the six menu items and the
 * moving background, the intents fired by the rank and rate items, and the back key. The back-key
 * test installs a security manager that turns System.exit into an exception, so a process exit can
 * be asserted without stopping the test JVM; the previous manager is restored in finally.
 */
package kr.callerio.game.dragon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.games.LeaderboardsClient;

import java.security.Permission;

import kr.callerio.game.dragon.scene.MainMenuScene;

import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.menu.MenuScene;
import org.junit.Test;

public class GameActivityTest extends GameTestSupport
{
	@Test
	public void launchShowsTheMainMenuWithItsSixItemsAndAScrollingBackground()
	{
		assertTrue(engine.getScene() instanceof MainMenuScene);
		MenuScene menu = (MenuScene) engine.getScene().getChildScene();
		// Each item's id equals its index.
		assertEquals(6, menu.getMenuItemCount());
		for (int i = 0; i < 6; i++)
		{
			assertEquals(i, menu.getMenuItem(i).getID());
		}
		// Play, rank and rate sit right of the centre, each on its own spot.
		assertTrue(menuItem(MENU_PLAY).getX() > 400 && menuItem(MENU_RANK).getX() > 400 && menuItem(MENU_RATE).getX() > 400);
		// Play and rank must differ vertically by more than one pixel; the delta makes this a
		// float comparison.
		assertNotEquals(menuItem(MENU_PLAY).getY(), menuItem(MENU_RANK).getY(), 1);

		AutoParallaxBackground background = (AutoParallaxBackground) engine.getScene().getBackground();
		// The first parallax layer's offset is read before and after one second, and it must have
		// decreased.
		float offset = background.getParallaxEntity(0).getOffset(background);
		idle(1000);
		assertTrue(background.getParallaxEntity(0).getOffset(background) < offset);
	}

	@Test
	public void rankAsksForTheLeaderboard()
	{
		tapMenuItem(MENU_RANK);

		Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
		// Only the intent's action is checked.
		assertEquals(LeaderboardsClient.ACTION_SHOW_LEADERBOARD, intent.getAction());
	}

	@Test
	public void rateOpensThisAppsStorePage()
	{
		tapMenuItem(MENU_RATE);

		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The package name comes from the activity, so this string tracks the app id.
		assertEquals("market://details?id=kr.callerio.game.dragon", intent.getDataString());
	}

	@Test
	public void backKeyOnTheMenuEndsTheProcess()
	{
		SecurityManager previous = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager()
		{
			@Override
			public void checkExit(int status)
			{
				// Carries the exit status in the message, which the assertion reads: a normal exit
				// is status 0.
				throw new SecurityException("exit " + status);
			}

			// Every other permission check is allowed, so the test can go on running, including
			// restoring the previous manager.
			@Override
			public void checkPermission(Permission permission)
			{
			}
		});
		try
		{
			SecurityException exit = assertThrows(SecurityException.class, this::pressBack);
			assertEquals("exit 0", exit.getMessage());
		}
		finally
		{
			System.setSecurityManager(previous);
		}
	}
}
