/*
 * Runs three ghost sprites, with one chosen to be in play at a time. AIofGhosts is called
 * repeatedly: while ghostActive is false it picks ghostRandom, then the chosen ghost appears when
 * ghostTimer hits its interval and drifts across the screen. Once past a bound it is hidden,
 * parked and ghostActive is cleared, so the next call picks again. soundActive is raised when a
 * ghost appears and lowered when it exits, for callers polling isSoundActive. loadImage,
 * createSprite and setInitials must run in that order first.
 */
package midaRex.resource;

import midaRex.GameCanvas;
import midaRex.LoadingCanvas;
import midaRex.MenuCanvas;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Ghosts {
  GameCanvas GC;
  Image ghost1Image, ghost2Image, ghost3Image;
  public Sprite ghost1Sprite, ghost2Sprite, ghost3Sprite;
  public boolean ghostActive, soundActive;
  /**
   * ghostRandom selects the ghost: 2 is ghost1, 0 is ghost2 and 1 is ghost3.
   */
  public int R, ghostRandom;
  /**
   * It is incremented once before each later ghost's block, so it advances by three per AIofGhosts
   * call and each spawn test sees a different value.
   */
  public int ghostTimer;
  private int ghost1FrameNo, ghost2FrameNo, ghost3FrameNo;

  public Ghosts(GameCanvas canvas) {
    GC = canvas;
  }

  public void setInitials() {
    ghost1Sprite.setPosition(
      1,
      GC.mBoundUpY
    );

    ghost1Sprite.setVisible(false);
    ghost2Sprite.setPosition(
      GC.ScreenW,
      2 * GC.ScreenH / 3
    );
    ghost2Sprite.setVisible(false);
    ghost3Sprite.setPosition(
      1,
      GC.ScreenH / 2
    );

    ghost3Sprite.setVisible(false);
    ghostActive = false;

  }

  public void loadImage() {
    try {
      int ghost1Width = 2 * (int) (GC.ScreenW * .304166);

      int ghost1Height = (int) (GC.ScreenH * .21875);
      int ghost2Width = 4 * (int) (GC.ScreenW * .5);

      int ghost2Height = (int) (GC.ScreenH * .3);
      int ghost3Width = 2 * (int) (GC.ScreenW * .3);
      int ghost3Height = (int) (GC.ScreenH * .3125);

      ghost1Image = LoadingCanvas.scaleImage(Image.createImage("/res/item/ghost/ghost1.png"), ghost1Width, ghost1Height);
      ghost2Image = LoadingCanvas.scaleImage(Image.createImage("/res/item/ghost/ghost2.png"), ghost2Width, ghost2Height);
      ghost3Image = LoadingCanvas.scaleImage(Image.createImage("/res/item/ghost/ghost3.png"), ghost3Width, ghost3Height);

    } catch (Exception e) {
      System.out.println("Exce background");
    }
  }

  public void createSprite() {
    ghost1Sprite = new Sprite(ghost1Image, ghost1Image.getWidth() / 2, ghost1Image.getHeight());
    ghost2Sprite = new Sprite(ghost2Image, ghost2Image.getWidth() / 4, ghost2Image.getHeight());
    ghost3Sprite = new Sprite(ghost3Image, ghost3Image.getWidth() / 2, ghost3Image.getHeight());
  }

  public void draw(Graphics g) {
    ghost1Sprite.paint(g);
    ghost2Sprite.paint(g);
    ghost3Sprite.paint(g);

  }

  public void AIofGhosts() {

    Random random = new Random();

    //GHOST 1

    if (!ghostActive) {
      // nextInt(3) yields 0, 1 or 2, one value per ghost.
      ghostRandom = random.nextInt(3);

      ghostActive = true;
    }

    if (ghostRandom == 2 && ghostTimer % 100 == 0) {
      ghost1Sprite.setVisible(true);
      ghost1Sprite.setPosition(1, GC.ScreenH / 4);
      ghost1FrameNo = 0;
      ghost1Sprite.setFrame(ghost1FrameNo);
      soundActive = true;
    }
    ghostTimer++;
    // Only the chosen ghost moves, so the others stay parked at their start and only the chosen
    // ghost's exit clears the shared flags.
    if (ghostRandom == 2) {
      // Movement depends only on the choice, not on visibility, so the chosen sprite drifts while
      // hidden until its spawn tick puts it back at the start.
      ghost1Sprite.move(GC.ScreenW / 60, 0);
    }
    // Ghost1 has two frames: frame 1 is reset to 0 and frame 0 advances, so it alternates on every
    // call, since ghostTimer % 1 is always 0.
    if (ghost1Sprite.getFrame() >= 1) {
      ghost1Sprite.setFrame(ghost1FrameNo);
    } else {
      if (ghostTimer % 1 == 0) {
        if (!GC.gamePauseB && !GC.gameoverB) {
          ghost1Sprite.nextFrame();
        }
      }
    }

    if (ghost1Sprite.getX() > GC.mBoundRightX) {
      ghost1Sprite.setVisible(false);
      ghostActive = false;
      ghost1Sprite.setPosition(
        1,
        GC.ScreenH / 4
      );
      soundActive = false;
    }
    //GHOST 2

    if (ghostRandom == 0 && ghostTimer % 140 == 0) {

      ghost2Sprite.setVisible(true);
      ghost2Sprite.setPosition(GC.ScreenW, GC.ScreenH / 3);
      ghost2FrameNo = 0;
      ghost2Sprite.setFrame(ghost2FrameNo);
      soundActive = true;

    }
    ghostTimer++;
    if (ghostRandom == 0) {
      ghost2Sprite.move(-GC.ScreenW / 60, 0);
    }
    // Ghost2 has four frames and advances only when the timer is a multiple of 5, going back to
    // frame 0 once it reaches frame 3.
    if (ghost2Sprite.getFrame() >= 3) {
      ghost2Sprite.setFrame(ghost2FrameNo);
    } else {
      if (ghostTimer % 5 == 0) {
        if (!GC.gamePauseB && !GC.gameoverB) {
          ghost2Sprite.nextFrame();
        }
      }

    }

    if (ghost2Sprite.getX() < GC.mBoundLeftX) {
      ghost2Sprite.setVisible(false);
      ghostActive = false;
      soundActive = false;
      ghost2Sprite.setPosition(
        GC.ScreenW,
        GC.ScreenH / 3
      );
    }

    //GHOST 3

    if (ghostRandom == 1 && ghostTimer % 190 == 0) {
      ghost3Sprite.setVisible(true);
      // The appearance of ghost3 clears GC.hunterLifeB.
      GC.hunterLifeB = false;
      ghost3Sprite.setPosition(
        1,
        GC.ScreenH / 2 + MenuCanvas.addImg.getHeight()
      );

      ghost3FrameNo = 0;
      ghost3Sprite.setFrame(ghost3FrameNo);
      soundActive = true;

    }

    ghostTimer++;
    if (ghostRandom == 1) {
      ghost3Sprite.move(GC.ScreenW / 60, 0);
    }
    if (ghost3Sprite.getFrame() >= 1) {
      ghost3Sprite.setFrame(ghost3FrameNo);

    } else {
      if (ghostTimer % 1 == 0) {
        if (!GC.gamePauseB && !GC.gameoverB) {
          ghost3Sprite.nextFrame();
        }
      }

    }

    if (ghost3Sprite.getX() > GC.mBoundRightX) {
      ghost3Sprite.setVisible(false);
      ghostActive = false;
      soundActive = false;

      ghost3Sprite.setPosition(
        1,
        GC.ScreenH / 2 + MenuCanvas.addImg.getHeight()
      );
    }

  }

  public boolean isSoundActive() {
    return soundActive;
  }

}
