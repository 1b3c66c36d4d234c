/*
 * Runs the MIDlet in MicroEmulator's headless host and drives the menu and game screens by calling
 * their key and pointer handlers directly. Most game tests stop the game's timer in play, then
 * paint frames into an off-screen image with tick, so each tick is counted and pixels can be read
 * back. The game's private sound object is swapped for a SoundLog by reflection, so tests can
 * check which clips were started or stopped. A few tests set public game fields to reach a state
 * quickly.
 */
package midaRex;

import static org.junit.Assert.*;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import midaRex.resource.Background;
import midaRex.resource.Hunter;
import midaRex.resource.Sound;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the MIDlet in MicroEmulator's headless host. Game tests stop the game's timer and paint the
 * ticks themselves, so that each tick is counted.
 */
public class GameTest {

    /** Records the clips that the game asks to play and stop. */
    static class SoundLog extends Sound {
        /**
         * Each call adds a word and a space, so tests either search the log with indexOf or read
         * its last six characters.
         */
        String log = "";

        public void play(int id) {
            log += "play" + id + " ";
        }

        public void stop(int id) {
            log += "stop" + id + " ";
        }
    }

    /**
     * Background colours that each screen is expected to show at the sampled pixel, compared with
     * 24-bit values from pixel.
     */
    static final int READY = 0x000064, PAUSE = 0x505050, GAMEOVER = 0x780000, SCORE = 0x282828, WIN = 0x006400;
    Hauntedroad midlet;
    MenuCanvas menu;
    GameCanvas game;
    SoundLog sound;
    Image screen;

    @Before
    public void start() throws Exception {
        Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "240", "320", "midaRex.Hauntedroad"});
        midlet = (Hauntedroad) MIDletBridge.getCurrentMIDlet();
        menu = (MenuCanvas) shown(MenuCanvas.class);
        // An image the canvas size, 240 by 320, that tick paints into and pixel reads from.
        screen = Image.createImage(Constants.CANVAS_WIDTH, Constants.CANVAS_HEIGHT);
    }

    @After
    public void soundBackOn() {
        // isSoundOn is static, so it outlives each test; putting it back keeps a muting test from
        // leaving later games silent.
        Hauntedroad.isSoundOn = "true";
    }

    Displayable current() {
        return Display.getDisplay(midlet).getCurrent();
    }

    /** Waits for the host to show a screen of that class. */
    Displayable shown(Class screenClass) throws InterruptedException {
        // Polls every 50 ms, up to 100 times, so the host has about five seconds to switch screens
        // before the assertion fails.
        for (int i = 0; i < 100 && !screenClass.isInstance(current()); i++) {
            Thread.sleep(50);
        }
        assertTrue(screenClass.isInstance(current()));
        return current();
    }

    /** Chooses Play and takes over the game's ticks. */
    void play(boolean ownTicks) throws Exception {
        // The menu still has Play selected, so -5 goes through HandleOkKey and shows the game.
        menu.keyPressed(-5);
        game = (GameCanvas) shown(GameCanvas.class);
        if (ownTicks) {
            // Cancelling a java.util.Timer does not interrupt a run already under way; the 200 ms
            // sleep, four timer periods, lets any such repaint finish before the test paints.
            game.timer1.cancel();
            Thread.sleep(200);
        }
        sound = new SoundLog();
        // The field is private, so it is replaced by reflection, after the game is built, so that
        // later plays and stops are logged.
        Field f = GameCanvas.class.getDeclaredField("gameSound");
        f.setAccessible(true);
        f.set(game, sound);
    }

    void tick(int n) {
        for (int i = 0; i < n; i++) {
            game.paint(screen.getGraphics());
        }
    }

    void pastReady() throws Exception {
        play(true);
        // 82 ticks at the 50 ms period is 4.1 seconds of game time, enough for the ready screen to
        // end.
        tick(82);
        assertFalse(game.gameReadyB);
    }

    int pixel(int x, int y) {
        int[] rgb = new int[1];
        // The mask drops the alpha byte, so the result can be compared with the colour constants.
        screen.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }

    /** Presses a key on the game; the press asks the host for one paint, which is let through. */
    void press(int keyCode) throws InterruptedException {
        game.keyPressed(keyCode);
        // The 100 ms wait gives the host time to run that paint before the test carries on.
        Thread.sleep(100);
    }

    int hunterFrame() {
        return Hunter.getSprite().getFrame();
    }

    int hunterLife() throws Exception {
        Field f = GameCanvas.class.getDeclaredField("hunterLife");
        f.setAccessible(true);
        return f.getInt(game);
    }

    @Test
    public void startShowsMenuAfterLoading() {
        // start has already waited for the menu, and LoadingCanvas shows it only after loading, so
        // these images are set.
        assertNotNull(LoadingCanvas.back);
        assertEquals(Constants.CANVAS_WIDTH, MenuCanvas.addImg.getWidth());
    }

    @Test
    public void menuPlayShowsReadyScreen() throws Exception {
        play(true);
        tick(1);
        assertTrue(game.gameReadyB);
        assertEquals(READY, pixel(120, 160));
    }

    @Test
    public void menuSoundSwitchReachesNewGame() throws Exception {
        // Down moves from Play (0) to Sound (1), OK switches the setting to "false", and Up, (1 +
        // 2) % 3 = 0, returns to Play.
        menu.keyPressed(-2);
        menu.keyPressed(-5);
        assertEquals("false", Hauntedroad.isSoundOn);
        menu.keyPressed(-1);
        play(true);
        Field f = GameCanvas.class.getDeclaredField("gameSound");
        Field player = Sound.class.getDeclaredField("gameBGSound");
        f.setAccessible(true);
        player.setAccessible(true);
        // The field now holds the SoundLog made in play, itself a Sound built while the setting is
        // "false"; the test expects it to have no background player.
        assertNull(player.get(f.get(game)));
    }

    @Test
    public void menuExitEndsMidlet() throws Exception {
        // From Play, Up gives (0 + 2) % 3 = 2, Exit, so OK ends the MIDlet.
        menu.keyPressed(-1);
        menu.keyPressed(-5);
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }

    @Test
    public void backReturnsToMenuAndPlayAgainStartsAfresh() throws Exception {
        pastReady();
        press(Canvas.KEY_STAR);
        game.keyPressed(-7);
        shown(MenuCanvas.class);
        menu.keyPressed(-5);
        // The menu reuses its one GameCanvas, so game still refers to the screen shown, now reset
        // to ready and not paused.
        shown(GameCanvas.class);
        assertTrue(game.gameReadyB);
        assertFalse(game.gamePauseB);
    }

    @Test
    public void timerEndsReadyAfterAboutFourSecondsAndStartsMusic() throws Exception {
        long begin = System.currentTimeMillis();
        // Keeps the real timer, so ready ends in wall-clock time; the loop waits up to ten
        // seconds.
        play(false);
        for (int i = 0; i < 100 && game.gameReadyB; i++) {
            Thread.sleep(100);
        }
        assertFalse(game.gameReadyB);
        assertTrue(System.currentTimeMillis() - begin > 3000);
        // The log must begin with the music clip, so nothing else was asked to play first.
        assertTrue(sound.log.startsWith("play1"));
    }

    @Test
    public void readyEndsWithoutMusicWhenMuted() throws Exception {
        play(true);
        // A press at the top right during ready mutes the music, so ending ready must not start
        // it.
        game.pointerPressed(225, 60);
        tick(82);
        assertFalse(game.gameReadyB);
        assertEquals(-1, sound.log.indexOf("play1"));
    }

    @Test
    public void walkScrollsBackgroundTheOtherWay() throws Exception {
        pastReady();
        // The expectation is that walking one way moves the backdrop's position the opposite way.
        int x = Background.BGTempX1;
        press(Canvas.KEY_NUM6);
        tick(6);
        assertTrue(hunterFrame() >= 20 && hunterFrame() <= 23);
        assertTrue(Background.BGTempX1 < x);
        game.keyReleased(Canvas.KEY_NUM6);
        x = Background.BGTempX1;
        press(Canvas.KEY_NUM4);
        tick(6);
        assertTrue(hunterFrame() >= 24 && hunterFrame() <= 27);
        assertTrue(Background.BGTempX1 > x);
    }

    @Test
    public void aimStaysWithinFacingRange() throws Exception {
        pastReady();
        press(Canvas.KEY_NUM2);
        tick(15);
        // With no walk yet, holding 2 and 8 stops at frames 9 and 0; after a tap of 4 the same aim
        // stops at 19, a second facing range.
        assertEquals(9, hunterFrame());
        game.keyReleased(Canvas.KEY_NUM2);
        press(Canvas.KEY_NUM8);
        tick(15);
        assertEquals(0, hunterFrame());
        game.keyReleased(Canvas.KEY_NUM8);
        press(Canvas.KEY_NUM4);
        game.keyReleased(Canvas.KEY_NUM4);
        press(Canvas.KEY_NUM2);
        tick(15);
        assertEquals(19, hunterFrame());
    }

    @Test
    public void touchZonesWalkAndAim() throws Exception {
        pastReady();
        // Left of the screen walks; the upper and lower centre aim, ending at 19 and 10 for the
        // facing left by that walk.
        game.pointerPressed(20, 200);
        tick(4);
        assertTrue(hunterFrame() >= 24);
        game.pointerReleased(20, 200);
        game.pointerPressed(120, 100);
        tick(15);
        assertEquals(19, hunterFrame());
        game.pointerReleased(120, 100);
        game.pointerPressed(120, 220);
        tick(15);
        assertEquals(10, hunterFrame());
    }

    @Test
    public void shootLoosesArrowWithPowerUntilItLeavesScreen() throws Exception {
        pastReady();
        press(Canvas.KEY_NUM5);
        tick(3);
        // Power builds while 5 is held, to at least 24 after three ticks; the release fires and
        // spends one of fifteen arrows.
        assertTrue(game.power >= 24);
        game.keyReleased(Canvas.KEY_NUM5);
        assertEquals(14, game.arrowLeft);
        assertTrue(sound.log.indexOf("play2") >= 0);
        int x = game.arrow.getSprite().getX();
        tick(1);
        assertTrue(game.arrow.getSprite().isVisible());
        assertTrue(game.arrow.getSprite().getX() > x);
        // Twenty ticks are enough for the arrow to leave the screen and stop moving.
        tick(20);
        assertFalse(game.arrow.getSprite().isVisible());
        assertFalse(game.moveArrowB);
    }

    @Test
    public void powerButtonShootsOnReleaseAndCountStopsAtZero() throws Exception {
        pastReady();
        // A touch at the bottom left fires on release, like the 5 key; with the count at zero a
        // further press and release must not take it below zero.
        game.pointerPressed(10, 260);
        tick(2);
        game.pointerReleased(10, 260);
        assertEquals(14, game.arrowLeft);
        assertTrue(sound.log.indexOf("play2") >= 0);
        game.arrowLeft = 0;
        game.keyReleased(Canvas.KEY_NUM5);
        game.pointerPressed(10, 260);
        game.pointerReleased(10, 260);
        assertEquals(0, game.arrowLeft);
    }

    @Test
    public void ghostSoundPlaysWhileGhostIsOut() throws Exception {
        pastReady();
        // Up to 3000 ticks for a ghost to appear on its own.
        for (int i = 0; i < 3000 && !game.ghost.isSoundActive(); i++) {
            tick(1);
        }
        assertTrue(game.ghost.isSoundActive());
        assertTrue(sound.log.indexOf("play3") >= 0);
        // ghost 2 comes out 30 ticks after it is chosen; its sound lasts until it is gone
        game.ghost.setInitials();
        game.ghost.ghostActive = true;
        // Per the comment above, ghostRandom 0 picks ghost 2; the loop then checks that its sound
        // stays on every tick until it is hidden.
        game.ghost.ghostRandom = 0;
        tick(30);
        game.ghost.ghostTimer = 139;
        Sprite out = game.ghost.ghost2Sprite;
        tick(1);
        for (int i = 0; i < 100 && out.isVisible(); i++) {
            assertTrue(game.ghost.isSoundActive());
            tick(1);
        }
        assertFalse(out.isVisible());
    }

    @Test
    public void arrowHittingGhostKillsItWithBlood() throws Exception {
        pastReady();
        press(Canvas.KEY_NUM5);
        tick(2);
        game.keyReleased(Canvas.KEY_NUM5);
        Sprite ghost = game.ghost.ghost2Sprite;
        ghost.setFrame(0);
        // Twenty pixels ahead on the arrow's row, so the next tick brings the hit, raising the
        // kill count and putting blood at x2.
        ghost.setPosition(game.arrow.getSprite().getX() + 20, game.arrow.getSprite().getY());
        ghost.setVisible(true);
        tick(1);
        assertEquals(1, game.ghostCounter);
        assertFalse(ghost.isVisible());
        assertFalse(game.arrow.getSprite().isVisible());
        assertTrue(game.blood.bloodSprite.isVisible());
        assertEquals(game.x2, game.blood.bloodSprite.getX());
    }

    @Test
    public void ghostThreePassingHunterCostsOneLife() throws Exception {
        pastReady();
        Sprite ghost = game.ghost.ghost3Sprite;
        game.ghost.ghostActive = true;
        game.ghost.ghostRandom = 1;
        // Overlaps the hunter's right edge by ten pixels; a second eight ticks must not take
        // another life for the same pass.
        ghost.setPosition(Hunter.getSprite().getX() + Hunter.getSprite().getWidth() - 10, ghost.getY());
        ghost.setVisible(true);
        tick(8);
        assertEquals(4, hunterLife());
        tick(8);
        assertEquals(4, hunterLife());
    }

    @Test
    public void noArrowsLeftShowsGameOverThenScore() throws Exception {
        pastReady();
        for (int i = 0; i < 15; i++) {
            // Fifteen press-and-release shots on the power button use up every arrow without any
            // ticks in between.
            game.pointerPressed(10, 260);
            game.pointerReleased(10, 260);
        }
        tick(3);
        assertTrue(game.gameoverB);
        tick(1);
        // One tick later the screen may show game over or already the score backdrop, so either is
        // accepted; 60 more ticks must reach the score.
        if (pixel(25, 110) != SCORE) {
            assertEquals(GAMEOVER, pixel(25, 110));
        }
        tick(60);
        assertEquals(SCORE, pixel(25, 110));
    }

    @Test
    public void tenKillsWin() throws Exception {
        pastReady();
        // Ten kills must bring the win screen within seven ticks.
        game.ghostCounter = 10;
        tick(7);
        assertTrue(game.gameWinB);
        assertEquals(WIN, pixel(120, 160));
    }

    @Test
    public void pauseFreezesAndResumes() throws Exception {
        pastReady();
        press(Canvas.KEY_STAR);
        tick(1);
        assertTrue(game.gamePauseB);
        assertEquals(PAUSE, pixel(120, 160));
        int x = Background.BGTempX1;
        // While paused, walking must not move the backdrop.
        press(Canvas.KEY_NUM6);
        tick(3);
        assertEquals(x, Background.BGTempX1);
        press(Canvas.KEY_POUND);
        assertFalse(game.gamePauseB);
        // Per these assertions, -2 and -1 pause a running game, while #, -5 or a touch released at
        // the centre resume it.
        press(-2);
        assertTrue(game.gamePauseB);
        press(-1);
        press(-5);
        assertFalse(game.gamePauseB);
        press(-1);
        assertTrue(game.gamePauseB);
        game.pointerReleased(120, 160);
        assertFalse(game.gamePauseB);
    }

    @Test
    public void soundButtonMutesAndUnmutesMusic() throws Exception {
        pastReady();
        // The same top-right touch toggles the music each press, stopping and then restarting clip
        // 1.
        game.pointerPressed(225, 60);
        assertEquals("stop1 ", sound.log.substring(sound.log.length() - 6));
        game.pointerPressed(225, 60);
        assertEquals("play1 ", sound.log.substring(sound.log.length() - 6));
    }
}
