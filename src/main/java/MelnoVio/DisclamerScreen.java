package MelnoVio;

import javax.microedition.lcdui.Graphics;

/**
 * Disclaimer page of the menu: the help page with the disclaimer text in place of the help text.
 */
public class DisclamerScreen extends HelpScreen
{
  public DisclamerScreen( MenuCanvas myCanvas) {
        super(myCanvas);
        helpText = "Disclaimer : !" +
            "Rainbow Land is a game for fun only. All names, places and characters in it are" +
            " made up. Ads shown in the game belong to their own owners.";
    }

  final void drawDisclaimer(Graphics g) {
        drawHelp(g);
    }
}
