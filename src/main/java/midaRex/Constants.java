package midaRex;

/**
 * The screen size that the game is drawn for; the scale factors in resource/ are fractions of it.
 */
public class Constants {

    /**
     * Loading scales every shared image to fractions of these sizes, not to the real canvas size.
     */
    public static final int CANVAS_WIDTH = 240;
    public static final int CANVAS_HEIGHT = 320;
}
