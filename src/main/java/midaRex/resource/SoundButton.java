/*
 * Loads a two-frame sound icon scaled to a quarter of the screen width and builds a positionable
 * sprite from it; load must run before createSprite.
 */
package midaRex.resource;

import midaRex.GameCanvas;
import midaRex.LoadingCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class SoundButton {

  GameCanvas GC;
  Image soundImage;
  Sprite soundSprite;

  public SoundButton(final GameCanvas GC) {
    this.GC = GC;
  }

  public void load() {
    try {
      int width = 2 * (int) (GC.ScreenW * (.125));
      int height = (int) (GC.ScreenH * (.09375));
      soundImage = LoadingCanvas.scaleImage(Image.createImage("/res/sound.png"), width, height);
    } catch (Exception e) {
      System.out.println("Exception loading Bomb " + e);
    }
  }

  public void createSprite() {
    // Image.createImage(Image) gives an immutable copy, and halving the width cuts the strip into
    // its two frames.
    soundSprite = new Sprite(Image.createImage(soundImage), soundImage.getWidth() / 2, soundImage.getHeight());

  }

  public Sprite getSprite() {
    return soundSprite;
  }

  public void drawGameSound(Graphics g) {
    soundSprite.paint(g);
  }

  public void setPosition(int x, int y) {
    soundSprite.setPosition(x, y);
  }
}
