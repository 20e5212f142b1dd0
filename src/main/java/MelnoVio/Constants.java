/*
 * Holds the static values shared by the game: the canvas size, key codes, text keys, URLs and a
 * string-width helper. The canvas size is 0 until assigned, and Aboutscreen and Bullet copy it
 * when they are built, so it must be set before they are constructed.
 */
package MelnoVio;

import javax.microedition.lcdui.Font;

public class Constants {

	/**
	 * Both sizes default to 0; objects that already copied them do not see later changes.
	 */
	public static int CANVAS_WIDTH ;
	public static int CANVAS_HEIGHT ;
	
	/**
	 * The negative values are the device's game and soft key codes, and the positive ones below
	 * are the ASCII codes of '0' to '9', '*' and '#'.
	 */
	public static final int UP_KEY = -1;
	public static final int DOWN_KEY = -2;
	public static final int RIGHT_KEY = -4;
	public static final int LEFT_KEY = -3;
	public static final int OK_KEY = -5;
	public static final int RIGHT_SOFT_KEY = -7;
	public static final int LEFT_SOFT_KEY = -6;
	
	public static final int ZERO_KEY = 48;
	public static final int ONE_KEY = 49;
	public static final int TWO_KEY = 50;
	public static final int THREE_KEY = 51;
	public static final int FOUR_KEY = 52;
	public static final int FIVE_KEY = 53;
	public static final int SIX_KEY = 54;
	public static final int SEVEN_KEY = 55;
	public static final int EIGHT_KEY = 56;
	public static final int NINE_KEY = 57;
	public static final int ASTERIC_KEY = 42;
	public static final int HASH_KEY = 35;

	public static final int CLEAR_KEY = -8;
	
	public static final String MENU = "MENU";
	public static final String PROFILE = "PROFILE";
	public static final String PROFILE_NAME = "Name";
	public static final String CONFERENCE_NUMBER = "Number";
	public static final String CONFERENCE_CODE = "Code";
	public static final String LEADER_PIN = "Pin";
	public static final String NOTES = "Notes";
	
	public static final String QuizQuesNo = "Ques no: ";

	public static final String CompanyURL="www.examplegames.example";
	
	public static final int[] CHARACTER_POSITION_ARRAY = {0, 2,32,36,40,44,48,52,57,61,66,69,74,76};
	public static final String SMALL_LATTER = " 0_$()\"'/&*@.?#-,:;%=+<>[]^`{!}1abc2def3ghi4jkl5mno6pqrs7tuv8wxyz9";
	
	public static final String HyperLink="http://www.examplegames.example/privacy-policy.html";
	public static final String AppStore="other";

	/**
	 * Copied once when Constants is initialised; if that happens before the MIDlet constructor
	 * sets appId, MLID keeps the initial empty value.
	 */
	public static final String MLID=ApplicationMidlet.appId;
	
	/**
	 * Measures the text with the default font, which may differ from the font a screen draws with.
	 */
	public static int getStringWidth(String text) {
		return Font.getDefaultFont().stringWidth(text);

	}
	
}
