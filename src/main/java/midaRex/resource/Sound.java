/*
 * Wraps three MMAPI players, for background, ghost and arrow, selected by the int constants.
 * Players are created only when Hauntedroad.isSoundOn equals "true", and play and stop check the
 * same flag, so with sound off every call does nothing. Only the background player is looped,
 * realized and prefetched up front; the others are prepared when they are first started.
 */
package midaRex.resource;

import midaRex.Hauntedroad;

import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public class Sound {


  /**
   * Any other int passed to play or stop matches no case and is ignored.
   */
  public static final int
    BG_SOUND = 1,
    ARROW_SOUND = 2,
    GHOST_SOUND = 3;



  private Player gameBGSound, gameGhostSound, gameArrowSound;

  public Sound() {
    if (Hauntedroad.isSoundOn.equals("true")) {
      loadSound();
    }
  }

  public void play(int play) {
    if (Hauntedroad.isSoundOn.equals("true")) {
      switch (play) {


        case BG_SOUND:
          playMusic(BG_SOUND);
          break;
        case ARROW_SOUND:
          playMusic(ARROW_SOUND);
          break;
        case GHOST_SOUND:
          playMusic(GHOST_SOUND);
          break;
      }
    }
  }

  public void stop(int stop) {
    if (Hauntedroad.isSoundOn.equals("true")) {
      switch (stop) {



        case BG_SOUND:
          stopMusic(BG_SOUND);
          break;

        case ARROW_SOUND:
          stopMusic(ARROW_SOUND);
          break;
        case GHOST_SOUND:
          stopMusic(GHOST_SOUND);
          break;
      }
    }
  }

  private void loadSound() {
    try {

      // The players are created in this order, so if one throws, the ones after it stay null; the
      // null checks in playMusic and stopMusic cover that.
      gameBGSound = Manager.createPlayer(getClass().getResourceAsStream("/res/sound/bg.mp3"), "audio/mpeg");
      gameGhostSound = Manager.createPlayer(getClass().getResourceAsStream("/res/sound/ghost.mp3"), "audio/mpeg");
      gameArrowSound = Manager.createPlayer(getClass().getResourceAsStream("/res/sound/arrow.mp3"), "audio/mpeg");
      System.out.println("Sound Loaded ");
    } catch (IOException ex) {
      ex.printStackTrace();
    } catch (MediaException ex) {
      ex.printStackTrace();
    }
    // If player creation threw, gameBGSound may still be null, and there is nothing to prepare.
    if (gameBGSound == null) {
      return;
    }
    // A loop count of -1 makes the background track repeat indefinitely.
    gameBGSound.setLoopCount(-1);

    try {
      gameBGSound.realize();
    } catch (MediaException ex) {
      ex.printStackTrace();
    }
    try {
      gameBGSound.prefetch();
    } catch (MediaException ex) {
      ex.printStackTrace();
    }
  }

  private void playMusic(int playMusic) {

    try {
      switch (playMusic) {
        case BG_SOUND:
          if (gameBGSound != null) {
            gameBGSound.start();
          }
          break;

        case ARROW_SOUND:
          if (gameArrowSound != null) {
            gameArrowSound.start();
          }
          break;

        case GHOST_SOUND:
          if (gameGhostSound != null) {
            gameGhostSound.start();
          }
          break;

      }
    } catch (MediaException ex) {
      ex.printStackTrace();
    }

  }

  /**
   * Player.stop pauses at the current media time, so a later play continues from that point rather
   * than restarting.
   */
  private void stopMusic(int stopMusic) {

    try {
      switch (stopMusic) {

        case BG_SOUND:
          if (gameBGSound != null) {
            gameBGSound.stop();
          }
          break;
        case ARROW_SOUND:
          if (gameArrowSound != null) {
            gameArrowSound.stop();
          }
          break;

        case GHOST_SOUND:
          if (gameGhostSound != null) {
            gameGhostSound.stop();
          }
          break;


      }
    } catch (MediaException ex) {
      ex.printStackTrace();
    }
  }

}
