package midaRex.resource;

import midaRex.GameCanvas;
import midaRex.LoadingCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Moon {
  GameCanvas GC;
  public Image moonImage;

  public Moon(GameCanvas canvas) {
    GC = canvas;
  }

  public void loadImage() {
    try {
      int width = (int) (GC.ScreenW * (.4791666));

      int height = (int) (GC.ScreenH * (.35625));

      moonImage = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/moon.png"), width, height);
    } catch (Exception e) {
      System.out.println("Exce background");
    }
  }

  public void draw(Graphics g) {
    // The moon's top-left corner sits at an eighth of the width and a thirtieth of the height.
    g.drawImage(moonImage, GC.ScreenW / 8, GC.ScreenH / 30, Graphics.TOP | Graphics.LEFT);

  }

}
