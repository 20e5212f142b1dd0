package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.Test;

/**
 * A round on a 240x320 screen. The touch buttons stand in the row from y 230 to 270: left at x 0,
 * down at 60, up at 105, fire at 150 and right at 210, each 30 wide.
 */
public class GameTest {

	private ApplicationMidlet midlet;
	private GameCanvas game;

	@Before
	public void startRound() {
		midlet = Phone.start();
		midlet.startGame();
		Phone.await("the game", 3000, () -> Phone.current() instanceof GameCanvas);
		game = (GameCanvas) Phone.current();
		Phone.settle();
		Phone.paint(game::paint);
	}

	/** Starts play from the welcome view once the phone shows the new round. */
	private void play() {
		Phone.settle();
		assertFalse(GameCanvas.gameOver || GameCanvas.gameStarted);
		game.keyPressed(Constants.OK_KEY);
		assertTrue(GameCanvas.gameStarted && GameCanvas.touchHeld);
	}

	/** Lets the first jombhi reach the player with the life bar nearly empty. */
	private void endRound() {
		game.countLife = 1;
		Phone.await("game over", 10000, () -> GameCanvas.gameOver);
	}

	@Test
	public void roundAimsWalksFiresScoresAndEnds() {
		play();

		int x = Player_Class.playerX;
		game.keyPressed(Canvas.KEY_NUM6);
		assertTrue(game.bullets[GameCanvas.currentBulletIndex].facingRight);
		game.keyPressed(Canvas.KEY_NUM6);
		Phone.await("the player to walk right", 2000, () -> Player_Class.playerX > x);
		game.keyReleased(Canvas.KEY_NUM6);

		Jombhy_Class jombhy = game.jombhies[0];
		jombhy.JombbiX = Player_Class.playerX + 80;
		jombhy.JombbiY = Player_Class.playerY + 10;
		game.keyPressed(Canvas.KEY_NUM5);
		Phone.await("a hit", 3000, () -> GameCanvas.score == 11);
		assertTrue(GameCanvas.showExplosion);
		// off screen, less the steps of 1 px each 20 ms that it has walked back in since
		assertTrue(jombhy.JombbiX < 10 || jombhy.JombbiX > 230);

		Phone.await("the jombhi to reach the player", 10000, () -> game.countLife < game.MaxLife);
		endRound();
	}

	@Test
	public void touchButtonsTurnWalkAndFire() {
		game.pointerPressed(120, 150);
		assertTrue(GameCanvas.gameStarted && GameCanvas.touchHeld);
		Bullet aim = game.bullets[GameCanvas.currentBulletIndex];
		game.pointerPressed(225, 250);
		assertTrue(aim.facingRight && !aim.facingLeft);
		game.pointerPressed(75, 250);
		assertTrue(aim.facingDown && !aim.facingRight);
		game.pointerPressed(120, 250);
		assertTrue(aim.facingUp && !aim.facingDown);
		game.pointerPressed(15, 250);
		assertTrue(aim.facingLeft && !aim.facingUp);

		int x = Player_Class.playerX;
		game.pointerPressed(15, 250);
		Phone.await("the player to walk left", 2000, () -> Player_Class.playerX < x);
		game.pointerReleased(15, 250);

		int shot = GameCanvas.currentBulletIndex;
		game.pointerPressed(165, 250);
		assertEquals(shot + 1, GameCanvas.currentBulletIndex);
		assertTrue(aim.onScreen);
	}

	@Test
	public void bulletsFireFromARingOfTwenty() {
		play();
		for (int i = 0; i < 19; i++) {
			game.keyPressed(Canvas.KEY_NUM5);
		}
		assertEquals(19, GameCanvas.currentBulletIndex);
		game.keyPressed(Canvas.KEY_NUM6);
		game.keyPressed(Canvas.KEY_NUM5);
		assertEquals(1, GameCanvas.currentBulletIndex);
		assertTrue(game.bullets[0].onScreen && game.bullets[0].facingRight && !game.bullets[0].facingLeft);
	}

	@Test
	public void jombhiClosesTheGapOnXBeforeY() {
		play();
		Jombhy_Class jombhy = new Jombhy_Class();
		JombhyChaseTask chase = new JombhyChaseTask(jombhy);
		int x = Player_Class.playerX;
		int y = Player_Class.playerY;

		jombhy.JombbiX = x - 10;
		jombhy.JombbiY = y - 10;
		chase.run();
		assertEquals(x - 9, jombhy.JombbiX);
		assertEquals(y - 10, jombhy.JombbiY);
		assertEquals(1, jombhy.count); // walking right: frames 0 to 2
		jombhy.JombbiX = x;
		chase.run();
		assertEquals(x, jombhy.JombbiX);
		assertEquals(y - 9, jombhy.JombbiY);
		assertEquals(7, jombhy.count); // walking down: frames 6 to 8

		jombhy.JombbiX = x + 10;
		jombhy.JombbiY = y + 10;
		chase.run();
		assertEquals(x + 9, jombhy.JombbiX);
		assertEquals(4, jombhy.count); // walking left: frames 3 to 5
		jombhy.JombbiX = x;
		chase.run();
		assertEquals(y + 9, jombhy.JombbiY);
		assertEquals(10, jombhy.count); // walking up: frames 9 to 11
	}

	/** Stops the game's own loop, so that each tick is one run of the returned loop. */
	private GameLoopTask ownLoop() throws Exception {
		Field timer = GameCanvas.class.getDeclaredField("gameTimer");
		timer.setAccessible(true);
		((Timer) timer.get(game)).cancel();
		timer.set(game, null); // the next round starts a new one
		return new GameLoopTask(game);
	}

	/** One tick with this many bullets on the first jombhi, away from the player. */
	private void tickWithHits(GameLoopTask loop, int bullets) {
		Phone.settle(); // no paint of the last tick may move the sprites during this one
		game.jombhies[0].JombbiX = 20;
		game.jombhies[0].JombbiY = 60;
		for (int i = 0; i < bullets; i++) {
			game.bullets[i].BulletX = 30;
			game.bullets[i].BulletY = 70;
		}
		Phone.paint(game::paint);
		loop.run();
	}

	@Test
	public void aJombhiOnTheOneBeforeItHoldsStill() throws Exception {
		play();
		GameLoopTask loop = ownLoop();
		game.increaseJombbi = 2;
		game.jombhies[1].JombbiX = 20;
		game.jombhies[1].JombbiY = 60;
		tickWithHits(loop, 0);
		assertTrue(game.jombhies[1].isHeld);
		assertFalse(game.jombhies[0].isHeld);
	}

	@Test
	public void everyTwoHundredPointsOfHitsAddsAJombhi() throws Exception {
		play();
		GameLoopTask loop = ownLoop();
		tickWithHits(loop, 19);
		tickWithHits(loop, 2); // 210: two hits in one tick step past 200
		assertEquals(2, game.increaseJombbi);
		tickWithHits(loop, 20);
		assertEquals(3, game.increaseJombbi);
	}

	@Test
	public void bestScoreIsKeptInTheRecordStore() throws Exception {
		play();
		GameCanvas.score = 600;
		endRound();
		assertEquals("600", stored("HighScore"));

		// a new start of the game begins with nothing but the record store
		Field best = GameCanvas.class.getDeclaredField("highScore");
		best.setAccessible(true);
		best.setInt(null, 0);
		midlet.startGame();
		play();
		endRound();
		Phone.paint(game::paint);
		assertEquals(600, best.getInt(null));
		assertEquals("600", stored("HighScore"));
	}

	@Test
	public void gameOverBarsOpenLinksAndRestartOrBack() {
		play();
		endRound();
		GameCanvas.shareUrl = "http://localhost/share";
		GameCanvas.rateUrl = "http://localhost/rate";
		game.keyPressed(Constants.UP_KEY);
		game.keyPressed(Constants.OK_KEY);
		Phone.awaitLink(GameCanvas.shareUrl);
		game.keyPressed(Constants.DOWN_KEY);
		game.keyPressed(Constants.LEFT_KEY);
		game.keyPressed(Constants.OK_KEY);
		Phone.awaitLink(GameCanvas.rateUrl);
		game.keyPressed(Constants.RIGHT_KEY);
		game.keyPressed(Constants.RIGHT_KEY);
		game.keyPressed(Constants.OK_KEY);
		Phone.awaitLink(GameCanvas.shareUrl);
		game.pointerPressed(100, 300);
		Phone.awaitLink(GameCanvas.rateUrl);
		game.pointerPressed(100, 20);
		Phone.awaitLink(GameCanvas.shareUrl);

		game.keyPressed(Canvas.KEY_NUM5);
		play();
		endRound();
		game.pointerPressed(120, 100); // the restart picture
		play();
		endRound();
		game.keyPressed(Constants.RIGHT_SOFT_KEY);
		Phone.await("the menu", 3000, () -> Phone.current() instanceof MenuCanvas);
	}

	private static String stored(String name) throws Exception {
		RecordStore store = RecordStore.openRecordStore(name, false);
		String value = new String(store.getRecord(store.enumerateRecords(null, null, false).nextRecordId()));
		store.closeRecordStore();
		return value;
	}
}
