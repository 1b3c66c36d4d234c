package midaRex;

import java.util.TimerTask;

/**
 * Scheduled every 50 ms by GameCanvas.startTimer; each run repaints the canvas, and each paint is
 * one tick of the game.
 */
public class GameAnimation extends TimerTask {

    GameCanvas canvas;

    public GameAnimation(GameCanvas canvas) {
        this.canvas = canvas;
    }

    public void run() {
        // repaint only asks for a paint; the host calls paint later on its own thread.
        canvas.repaint();
    }
}
