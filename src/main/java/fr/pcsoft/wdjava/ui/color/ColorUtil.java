/*
 * Converts, parses and adjusts 32-bit colors packed as alpha, red, green and blue from the high
 * byte down. parseColor turns "#RGB", "#RRGGBB", a prefixed functional form and table names into
 * packed ints through packArgb, and raises an error through WDErreurManager for anything else.
 * rgbToHsl, hslToRgb and hueToChannel support shiftHsl and the shades that getPaletteColor derives
 * past its base palette. darken, lighter and resolveColorObject return shared CachedColor
 * instances from getCachedColor, which uses the static CACHE of weak references. getPaletteColor
 * also keeps a static running index, so results depend on earlier calls.
 */
package fr.pcsoft.wdjava.ui.color;

import android.graphics.Color;

import fr.pcsoft.wdjava.core.dateutil.HexUtils;
import fr.pcsoft.wdjava.core.dateutil.StringUtils;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.PathUtils;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Every member is static, and the class holds no per-instance state.
 */
public class ColorUtil
{


	/**
	 * Lightness bounds and step, in HSL percent points, used by getPaletteColor for shades past
	 * the base palette. A derived lightness is clamped into [MIN_LIGHTNESS, MAX_LIGHTNESS].
	 */
	private final static double MIN_LIGHTNESS = 10D;
	private final static double LIGHTNESS_STEP = 4.5D;
	/**
	 * Shade cycles 1 to PALETTE_BREAK lighten the base color, and later cycles darken it.
	 */
	private final static int PALETTE_BREAK = 2;	
	/**
	 * Number of shade cycles before the sequence starts over. Cycle 0, reached every PALETTE_CYCLE
	 * rounds through the palette, repeats the base colors unchanged.
	 */
	private final static int PALETTE_CYCLE = 11;
	private final static double MAX_LIGHTNESS = 92D;
	// Encoded string table, decoded once at class initialisation
	private static final String[] LOOKUP_TABLE = {decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
			decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars(""))};
	/**
	 * Eight opaque base colors that getPaletteColor returns directly for indices 0 to 7. Higher
	 * indices reuse them modulo the length with a shifted lightness.
	 */
	private static final int[] PALETTE = {0xFF2F6FBF, 0xFFD9412B, 0xFF3F9E3A, 0xFFF29B1D, 0xFF8A4DB3, 0xFF2AA6A6, 0xFFC2417E, 0xFF7A6A48};
	/**
	 * Index handed out when getPaletteColor is called with 0. It only grows, and values past the
	 * palette length fall into the derived-shade branch.
	 */
	private static int paletteIndex =0;

	/**
	 * Maps an Integer color value to a WeakReference to its CachedColor, so instances not held
	 * elsewhere can be collected. getCachedColor fills the map and prunes cleared references.
	 */
	public final static HashMap CACHE = new HashMap( 16);

	/**
	 * Maps a hue in degrees to one channel byte from the min and max levels in 0..1. The level
	 * rises linearly over 0–60, holds max from 60 to 180, falls over 180–240 and stays at min
	 * above 240. Only one wrap of 360 is applied, which covers the callers' range of h - 120 to h
	 * + 120.
	 */
	private static int hueToChannel(double min, double max, double hue)
	{
		if (hue > 360)
		{
			hue -= 360;
		}
		else if (hue < 0)
		{
			hue += 360;
		}

		int result;
		double value;
		if (hue < 60)
		{
			value = (min + (max - min) * hue / 60);
		}
		else if (hue < 180)
		{
			value = max;
		}
		else if (hue < 240)
		{
			value = (min + (max - min) * (240 - hue) / 60);
		}
		else
		{
			value = min;
		}

		// Scales the level to a byte and rounds it, then clamps it to 0..255. For example, min
		// 0.2, max 0.8 and hue 30 give 0.5 → 127.5 → 128.
		result = (int)Math.round(value * 255);

		return (result < 0 ? 0 : (result > 255 ? 255 : result));
	}

	/**
	 * Adds percent of full scale (percent * 2.55) to red, green and blue, truncates to int and
	 * clamps to 0..255, keeping alpha. For example, 0xFFC8C8C8 with 40 adds 102 to 200, which
	 * clamps to 255 for each channel. A negative percent darkens.
	 */
	public final static int lighten(int color, int percent){
		
		int alpha=alpha( color);
		int red=(int)(red( color) + percent * 2.55);
		int green=(int)(green( color) + percent * 2.55);
		int blue=(int)(blue( color) + percent * 2.55);
		if (red < 0)
		{
			red = 0;
		}
		else if (red > 255)
		{
			red = 255;
		}
		if (green < 0)
		{
			green = 0;
		}
		else if (green > 255)
		{
			green = 255;
		}
		if (blue < 0)
		{
			blue = 0;
		}
		else if (blue > 255)
		{
			blue = 255;
		}
		return   (alpha & 0xFF) << 24 | 
                (red & 0xFF) << 16 | 
                (green & 0xFF) << 8  | 
                (blue & 0xFF) << 0; 
	}
	
	
	/**
	 * Arguments come in r, g, b, a order, and each is masked to its low 8 bits rather than
	 * clamped, so 0x1FF packs as 0xFF.
	 */
	private final static int packArgb( int r, int g, int b,int a)
	{
	  return (a & 0xFF) << 24 | (r & 0xFF) << 16 |
         (g & 0xFF) << 8  | (b & 0xFF) << 0; 
	}

	
	
	/**
	 * Passes the CachedColor's packed value to swapRedBlue, giving the red/blue-swapped form with
	 * no alpha, or -1 for a fully transparent color.
	 */
	public static int toNativeColor( final CachedColor color)
	{
		return swapRedBlue( color.getColor());
	}
	
	/**
	 * Upper-cases the input first, so hex digits and names match regardless of case. A null string
	 * fails at toUpperCase before the emptiness check. The do/while(false) block lets each
	 * unmatched branch break or fall through to the single error raise at the end.
	 */
	public static final int parseColor(final String colorString)
	{
		int r,g,b,a;
		final String stringToParse = colorString.toUpperCase();
		final int stringLength = stringToParse.length();
		if(!StringUtils.isEmpty(stringToParse))
		{
			do{
				if(stringToParse.charAt(0)=='#')
				{
					// Short form doubles each digit, so "#F8A" gives red 0xFF, green 0x88, blue
					// 0xAA and alpha 255. Only the last two characters appended to the reused
					// builder survive the mask.
					if(stringLength == 4)
					{
						// The extra appended digits are dropped by the 0xFF mask in packArgb
						StringBuilder group= new StringBuilder(2);
						group.append(stringToParse.charAt(1)).append(stringToParse.charAt(1));
						r=(int)HexUtils.parseHex(group.toString() );
						group.setCharAt(0,  stringToParse.charAt(2));
						group.setCharAt(1,  stringToParse.charAt(2));
						group.append(stringToParse.charAt(2)).append(stringToParse.charAt(2));
						g=(int)HexUtils.parseHex(group.toString() );
						group.setCharAt(0,  stringToParse.charAt(3));
						group.setCharAt(1,  stringToParse.charAt(3));
						group.append(stringToParse.charAt(3)).append(stringToParse.charAt(3));
						b=(int)HexUtils.parseHex(group.toString() );
						a=255;
						return packArgb(r, g, b, a);
					}
					else if(stringLength == 7)
					{
						r=(int)HexUtils.parseHex(stringToParse.substring(1, 3));
						g=(int)HexUtils.parseHex(stringToParse.substring(3, 5));
						b=(int)HexUtils.parseHex(stringToParse.substring(5, 7));
						a=255;
						return packArgb(r, g, b, a);
					}
				}
				else if(stringToParse.startsWith(LOOKUP_TABLE[114]))
				{
					int i=0;
					int rgbIndex=0;
					StringBuilder group= new StringBuilder(3);
					char c;
					int values[]=new int[3];
					for(i=4;i<stringLength;i++)
					{
						c=stringToParse.charAt(i);
						if(Character.isDigit(c))
						{
							group.append(c);
						}
						else
						{
							values[rgbIndex]=PathUtils.parseInt(group.toString());
							if(c=='%')
							{
								values[rgbIndex]=(int)(values[rgbIndex]/100.0*255.0);
								i++;
							}
							if(stringToParse.charAt(i)==',')
							{
								if(rgbIndex<2)
								{
									rgbIndex++;
									group.setLength(0);
								}
								else{
									break;
								}
							}
							else if(stringToParse.charAt(i)==')')
							{
								if(rgbIndex==2&&i==stringLength-1)
								{
									return packArgb(values[0], values[1],values[2], 255);
								}
								else{
									break;
								}
							}
							else{
								break;
							}
						}
					}
				}
				else{
					// Each row pairs a name with the string it stands for, both taken from
					// LOOKUP_TABLE, and several names share one value. The array is rebuilt on
					// every call that reaches this branch.
					String colorMap[][]=new String[][]{
					{LOOKUP_TABLE[192],LOOKUP_TABLE[260]},
					{LOOKUP_TABLE[141],LOOKUP_TABLE[25]},
					{LOOKUP_TABLE[159],LOOKUP_TABLE[172]},
					{LOOKUP_TABLE[17],LOOKUP_TABLE[253]},
					{LOOKUP_TABLE[208],LOOKUP_TABLE[66]},
					{LOOKUP_TABLE[111],LOOKUP_TABLE[8]},
					{LOOKUP_TABLE[232],LOOKUP_TABLE[128]},
					{LOOKUP_TABLE[134],LOOKUP_TABLE[175]},
					{LOOKUP_TABLE[186],LOOKUP_TABLE[167]},
					{LOOKUP_TABLE[58],LOOKUP_TABLE[39]},
					{LOOKUP_TABLE[84],LOOKUP_TABLE[57]},
					{LOOKUP_TABLE[16],LOOKUP_TABLE[269]},
					{LOOKUP_TABLE[125],LOOKUP_TABLE[62]},
					{LOOKUP_TABLE[110],LOOKUP_TABLE[107]},
					{LOOKUP_TABLE[191],LOOKUP_TABLE[266]},
					{LOOKUP_TABLE[179],LOOKUP_TABLE[201]},
					{LOOKUP_TABLE[261],LOOKUP_TABLE[92]},
					{LOOKUP_TABLE[61],LOOKUP_TABLE[54]},
					{LOOKUP_TABLE[108],LOOKUP_TABLE[239]},
					{LOOKUP_TABLE[67],LOOKUP_TABLE[215]},
					{LOOKUP_TABLE[252],LOOKUP_TABLE[172]},
					{LOOKUP_TABLE[237],LOOKUP_TABLE[281]},
					{LOOKUP_TABLE[32],LOOKUP_TABLE[23]},
					{LOOKUP_TABLE[229],LOOKUP_TABLE[82]},
					{LOOKUP_TABLE[225],LOOKUP_TABLE[238]},
					{LOOKUP_TABLE[106],LOOKUP_TABLE[238]},
					{LOOKUP_TABLE[166],LOOKUP_TABLE[9]},
					{LOOKUP_TABLE[277],LOOKUP_TABLE[29]},
					{LOOKUP_TABLE[152],LOOKUP_TABLE[184]},
					{LOOKUP_TABLE[176],LOOKUP_TABLE[99]},
					{LOOKUP_TABLE[41],LOOKUP_TABLE[27]},
					{LOOKUP_TABLE[56],LOOKUP_TABLE[135]},
					{LOOKUP_TABLE[217],LOOKUP_TABLE[122]},
					{LOOKUP_TABLE[96],LOOKUP_TABLE[18]},
					{LOOKUP_TABLE[149],LOOKUP_TABLE[270]},
					{LOOKUP_TABLE[265],LOOKUP_TABLE[194]},
					{LOOKUP_TABLE[55],LOOKUP_TABLE[46]},
					{LOOKUP_TABLE[139],LOOKUP_TABLE[46]},
					{LOOKUP_TABLE[10],LOOKUP_TABLE[211]},
					{LOOKUP_TABLE[85],LOOKUP_TABLE[48]},
					{LOOKUP_TABLE[273],LOOKUP_TABLE[83]},
					{LOOKUP_TABLE[44],LOOKUP_TABLE[21]},
					{LOOKUP_TABLE[255],LOOKUP_TABLE[177]},
					{LOOKUP_TABLE[189],LOOKUP_TABLE[177]},
					{LOOKUP_TABLE[11],LOOKUP_TABLE[274]},
					{LOOKUP_TABLE[89],LOOKUP_TABLE[218]},
					{LOOKUP_TABLE[118],LOOKUP_TABLE[38]},
					{LOOKUP_TABLE[246],LOOKUP_TABLE[190]},
					{LOOKUP_TABLE[0],LOOKUP_TABLE[235]},
					{LOOKUP_TABLE[12],LOOKUP_TABLE[278]},
					{LOOKUP_TABLE[243],LOOKUP_TABLE[147]},
					{LOOKUP_TABLE[219],LOOKUP_TABLE[24]},
					{LOOKUP_TABLE[181],LOOKUP_TABLE[60]},
					{LOOKUP_TABLE[19],LOOKUP_TABLE[136]},
					{LOOKUP_TABLE[132],LOOKUP_TABLE[136]},
					{LOOKUP_TABLE[6],LOOKUP_TABLE[150]},
					{LOOKUP_TABLE[142],LOOKUP_TABLE[214]},
					{LOOKUP_TABLE[249],LOOKUP_TABLE[131]},
					{LOOKUP_TABLE[70],LOOKUP_TABLE[103]},
					{LOOKUP_TABLE[202],LOOKUP_TABLE[196]},
					{LOOKUP_TABLE[69],LOOKUP_TABLE[148]},
					{LOOKUP_TABLE[178],LOOKUP_TABLE[73]},
					{LOOKUP_TABLE[80],LOOKUP_TABLE[165]},
					{LOOKUP_TABLE[133],LOOKUP_TABLE[94]},
					{LOOKUP_TABLE[109],LOOKUP_TABLE[276]},
					{LOOKUP_TABLE[182],LOOKUP_TABLE[285]},
					{LOOKUP_TABLE[45],LOOKUP_TABLE[127]},
					{LOOKUP_TABLE[77],LOOKUP_TABLE[198]},
					{LOOKUP_TABLE[157],LOOKUP_TABLE[50]},
					{LOOKUP_TABLE[180],LOOKUP_TABLE[205]},
					{LOOKUP_TABLE[144],LOOKUP_TABLE[43]},
					{LOOKUP_TABLE[145],LOOKUP_TABLE[119]},
					{LOOKUP_TABLE[95],LOOKUP_TABLE[1]},
					{LOOKUP_TABLE[90],LOOKUP_TABLE[1]},
					{LOOKUP_TABLE[188],LOOKUP_TABLE[187]},
					{LOOKUP_TABLE[197],LOOKUP_TABLE[105]},
					{LOOKUP_TABLE[155],LOOKUP_TABLE[226]},
					{LOOKUP_TABLE[100],LOOKUP_TABLE[37]},
					{LOOKUP_TABLE[207],LOOKUP_TABLE[123]},
					{LOOKUP_TABLE[137],LOOKUP_TABLE[123]},
					{LOOKUP_TABLE[275],LOOKUP_TABLE[206]},
					{LOOKUP_TABLE[14],LOOKUP_TABLE[271]},
					{LOOKUP_TABLE[279],LOOKUP_TABLE[173]},
					{LOOKUP_TABLE[30],LOOKUP_TABLE[15]},
					{LOOKUP_TABLE[162],LOOKUP_TABLE[138]},
					{LOOKUP_TABLE[267],LOOKUP_TABLE[235]},
					{LOOKUP_TABLE[216],LOOKUP_TABLE[227]},
					{LOOKUP_TABLE[268],LOOKUP_TABLE[242]},
					{LOOKUP_TABLE[7],LOOKUP_TABLE[212]},
					{LOOKUP_TABLE[4],LOOKUP_TABLE[129]},
					{LOOKUP_TABLE[104],LOOKUP_TABLE[72]},
					{LOOKUP_TABLE[65],LOOKUP_TABLE[234]},
					{LOOKUP_TABLE[140],LOOKUP_TABLE[68]},
					{LOOKUP_TABLE[222],LOOKUP_TABLE[3]},
					{LOOKUP_TABLE[81],LOOKUP_TABLE[233]},
					{LOOKUP_TABLE[102],LOOKUP_TABLE[223]},
					{LOOKUP_TABLE[34],LOOKUP_TABLE[169]},
					{LOOKUP_TABLE[113],LOOKUP_TABLE[146]},
					{LOOKUP_TABLE[117],LOOKUP_TABLE[93]},
					{LOOKUP_TABLE[130],LOOKUP_TABLE[220]},
					{LOOKUP_TABLE[49],LOOKUP_TABLE[284]},
					{LOOKUP_TABLE[97],LOOKUP_TABLE[88]},
					{LOOKUP_TABLE[200],LOOKUP_TABLE[272]},
					{LOOKUP_TABLE[13],LOOKUP_TABLE[264]},
					{LOOKUP_TABLE[116],LOOKUP_TABLE[26]},
					{LOOKUP_TABLE[228],LOOKUP_TABLE[158]},
					{LOOKUP_TABLE[171],LOOKUP_TABLE[236]},
					{LOOKUP_TABLE[53],LOOKUP_TABLE[258]},
					{LOOKUP_TABLE[210],LOOKUP_TABLE[154]},
					{LOOKUP_TABLE[204],LOOKUP_TABLE[47]},
					{LOOKUP_TABLE[101],LOOKUP_TABLE[164]},
					{LOOKUP_TABLE[282],LOOKUP_TABLE[20]},
					{LOOKUP_TABLE[224],LOOKUP_TABLE[75]},
					{LOOKUP_TABLE[251],LOOKUP_TABLE[153]},
					{LOOKUP_TABLE[120],LOOKUP_TABLE[161]},
					{LOOKUP_TABLE[86],LOOKUP_TABLE[22]},
					{LOOKUP_TABLE[230],LOOKUP_TABLE[36]},
					{LOOKUP_TABLE[174],LOOKUP_TABLE[170]},
					{LOOKUP_TABLE[203],LOOKUP_TABLE[112]},
					{LOOKUP_TABLE[259],LOOKUP_TABLE[257]},
					{LOOKUP_TABLE[121],LOOKUP_TABLE[245]},
					{LOOKUP_TABLE[74],LOOKUP_TABLE[250]},
					{LOOKUP_TABLE[160],LOOKUP_TABLE[256]},
					{LOOKUP_TABLE[248],LOOKUP_TABLE[28]},
					{LOOKUP_TABLE[231],LOOKUP_TABLE[79]},
					{LOOKUP_TABLE[126],LOOKUP_TABLE[280]},
					{LOOKUP_TABLE[247],LOOKUP_TABLE[59]},
					{LOOKUP_TABLE[63],LOOKUP_TABLE[124]},
					{LOOKUP_TABLE[221],LOOKUP_TABLE[183]},
					{LOOKUP_TABLE[263],LOOKUP_TABLE[52]},
					{LOOKUP_TABLE[31],LOOKUP_TABLE[209]},
					{LOOKUP_TABLE[163],LOOKUP_TABLE[33]},
					{LOOKUP_TABLE[193],LOOKUP_TABLE[33]},
					{LOOKUP_TABLE[2],LOOKUP_TABLE[5]},
					{LOOKUP_TABLE[143],LOOKUP_TABLE[168]},
					{LOOKUP_TABLE[87],LOOKUP_TABLE[286]},
					{LOOKUP_TABLE[91],LOOKUP_TABLE[185]},
					{LOOKUP_TABLE[42],LOOKUP_TABLE[76]},
					{LOOKUP_TABLE[40],LOOKUP_TABLE[115]},
					{LOOKUP_TABLE[199],LOOKUP_TABLE[240]},
					{LOOKUP_TABLE[51],LOOKUP_TABLE[78]},
					{LOOKUP_TABLE[98],LOOKUP_TABLE[156]},
					{LOOKUP_TABLE[254],LOOKUP_TABLE[241]},
					{LOOKUP_TABLE[71],LOOKUP_TABLE[151]},
					{LOOKUP_TABLE[64],LOOKUP_TABLE[244]},
					{LOOKUP_TABLE[283],LOOKUP_TABLE[35]},
					{LOOKUP_TABLE[262],LOOKUP_TABLE[195]}};
					
					// Linear search by exact match on the upper-cased input, where the first
					// matching row wins. The row's value goes through parseColor again, so a value
					// must itself be accepted by one of the branches.
					for(int i=0,c=colorMap.length;i<c;i++)
					{
						if(stringToParse.equals(colorMap[i][0]))
						{
							return parseColor(colorMap[i][1]);
						}
					}
				}
			}while(false);
		}
		// Reached for empty input and for every unmatched or malformed form. The message uses the
		// original, non-upper-cased string. If raiseError returns, the result is 0.
		WDErreurManager.raiseError(Messages.getMessage(LOOKUP_TABLE[213], colorString));
		return 0;
	}

	/**
	 * ratio is the percent weight given to colorA, with the remainder going to colorB. For
	 * example, ratio 25 mixing red 200 with red 100 gives 50 + 75 = 125. Channels are truncated,
	 * only the upper bound is clamped, input alphas are ignored, and the new CachedColor is opaque
	 * and not taken from CACHE.
	 */
	public static CachedColor blend(final int colorA, final int colorB, final int ratio)
	{
		final double weightA = ratio / 100.0;
		final double weightB = (1 - weightA);
		int blue = (int)(blue( colorA) * weightA + blue( colorB) * weightB);
		int green = (int)(green( colorA) * weightA + green( colorB) * weightB);
		int red = (int)(red( colorA) * weightA + red( colorB) * weightB);
		blue = (blue > 255 ? 255 : blue);
		green = (green > 255 ? 255 : green);
		red = (red > 255 ? 255 : red);
		return new CachedColor(red, green, blue, 255);
	}
	/**
	 * Returns {hue 0..359, saturation 0..100, lightness 0..100} and ignores alpha. Saturation
	 * divides delta by sum in the lower half of lightness and by 2 - sum in the upper half. For
	 * example, 0xFFFF0000 gives max 1, min 0, lightness 0.5 and saturation 1 / 1 → {0, 100, 50}.
	 */
	public static int[] rgbToHsl(final int c)
	{
		double r = (red(c) / 255d);
		double g = (green(c) / 255d);
		double b = (blue(c) / 255d);
		double min = Math.min(r, Math.min(g, b));
		double max = Math.max(r, Math.max(g, b));
		double delta = max - min;
		double sum = max + min;
		double lightness = sum / 2;
		double hue = 0;
		double saturation = 0;
		if (max == min)
		{
			hue = saturation = 0;
		}
		else
		{
			if (lightness <= 0.5)
			{
				saturation = delta / sum;
			}
			else
			{
				saturation = (delta / (2 - sum));
			}
			final double redDistance = ((max - r) / delta);
			final double greenDistance = ((max - g) / delta);
			final double blueDistance = ((max - b) / delta);
			// Each branch offsets the hue by the sextant of the maximum channel (6, 2 or 4) and
			// adjusts it by the other two channels' distances from max. For pure red this is 60 *
			// (6 + 1 - 1) = 360.
			if (r == max)
			{
				hue = 60 * (6 + blueDistance - greenDistance);
			}
			else if (g == max)
			{
				hue = 60 * (2 + redDistance - blueDistance);
			}
			else
			{
				hue = 60 * (4 + greenDistance - redDistance);
			}
		}
		// Rounds to whole degrees and folds by 360. The red-max branch spans 300 to 420, so pure
		// red's 360 becomes 0.
		int h = (hue < 0 ? (int)Math.round(hue + 360) : (int)Math.round(hue));
		h %= 360;

		final int l = Math.max(0, Math.min( (int)Math.round(lightness * 100),100));
		return new int[]{h, Math.max(0, Math.min( (int)Math.round(saturation * 100),100)), l};
	}

	// Parameters are hue, lightness, saturation (note the order)
	public static int hslToRgb(final int h, final int l, final int s)
	{

		// These start values are overwritten in both branches. red = 255 also serves as the upper
		// clamp in the gray case, where l = 50 gives 50 * 255 / 100 = 127 for all three channels.
		int red = 255;
		int green = 0;
		int blue = 0;
		if (s == 0)
		{
			blue = green = red = Math.max(0, Math.min(red, l * 255 / 100));
		}
		else
		{
			final double hue = h;
			final double lightness = (l / 100d);

			final double saturation = (s / 100d);

			// Upper and lower channel levels in 0..1. For l 50 and s 100, max = 1.0 * 0.5 + 0.5 =
			// 1.0 and min = 1.0 - 1.0 = 0.0.
			double min, max;
			if (lightness <= 0.5)
			{
				max = saturation * lightness + lightness;
			}
			else
			{
				max = lightness + saturation - (saturation * lightness);
			}

			min = lightness * 2 - max;

			// Each channel samples hueToChannel at a different offset. With h 0 and the levels
			// above, green at 0 is min (0), red at 120 is max (255) and blue at -120, wrapped to
			// 240, is min (0), giving 0xFFFF0000 back from {0, 100, 50}.
			green = hueToChannel(min, max, hue);
			red = hueToChannel(min, max, hue + 120);
			blue = hueToChannel(min, max, hue - 120);

		}
		// The result always has full alpha.
		return (blue & 0xFF) << 0 | (green & 0xFF) << 8 | (red & 0xFF) << 16 | 0xFF << 24;
	}

	/**
	 * Rotates the hue with a double modulo so negative sums wrap, for example hue 10 with rotation
	 * -30 gives 340. Saturation and lightness offsets are percent points clamped to 0..100. The
	 * input's alpha replaces the opaque alpha that hslToRgb always sets.
	 */
	public final static int shiftHsl(final int color, final int rotation, final int saturation, final int lightness)
	{
		final int[] hsl = rgbToHsl(color);
		hsl[0] = ((hsl[0] + rotation) % 360 + 360) % 360;
		hsl[1] = (Math.max(0, Math.min( 100, hsl[1] + saturation)));
		hsl[2] = (Math.max(0, Math.min( 100, hsl[2] + lightness)));
		// The arguments follow hslToRgb's order of hue, lightness, saturation.
		int rgb = hslToRgb(hsl[0], hsl[2], hsl[1]);
		rgb &=0x00FFFFFF;
		int a=(color >> 24 & 0xFF);
		rgb |= a << 24;
		return rgb;
	}

	/**
	 * Uses a color supplied by ColorCache.getDarker when there is one. Otherwise it subtracts 64
	 * from each channel, floors at 0 and keeps alpha, so 0xFF304050 becomes 0xFF000010, shared
	 * through getCachedColor.
	 */
	public final static CachedColor darken( final int color)
	{
		final CachedColor darked=ColorCache.getDarker(color);
		return darked!=null?darked:getCachedColor(packArgb(Math.max(0, (red(color) - 64)), Math.max(0, (green(color) - 64)), Math.max(0, (blue(color) - 64)),alpha(color) ) );
	}

	/**
	 * Writes "#rrggbb" with each channel padded to two lowercase hex digits and alpha dropped, so
	 * 0x800A1BFF gives "#0a1bff". parseColor upper-cases its input, so this output parses back to
	 * the opaque color.
	 */
	public static final String toHexString( final int csColor)
	{
		final StringBuilder builder=new StringBuilder( 7);
		builder.append('#');
		
		String rString=Integer.toHexString((red(csColor)));
		if(rString.length()==1)
		{
			builder.append('0');
		} 
		builder.append(rString);
		
		String gString=Integer.toHexString((green(csColor)));
		if(gString.length()==1)
		{
			builder.append('0');
		} 
		builder.append(gString);
		
		String bString=Integer.toHexString((blue(csColor)));
		if(bString.length()==1)
		{
			builder.append('0');
		} 
		builder.append(bString);
		
		return builder.toString();
	}

	/**
	 * The unsigned shift plus mask gives 0..255 whatever the sign bit.
	 */
	public final static int red(int color){
		
		return color>>>16 & 0xFF;
	}
	/**
	 * Ignores alpha, so transparent black also counts as black.
	 */
	public final static boolean isBlack( final int color)
	{
		return red(color) == 0 && green(color) == 0 && blue(color) == 0;
	}

	/**
	 * Compares the whole int, alpha included, against the opaque platform constants. 0x00FFFFFF or
	 * semi-transparent black do not match, unlike with isPureWhite and isBlack.
	 */
	public static final boolean isBlackOrWhite(final int color)
	{
		return color == Color.WHITE || color == Color.BLACK;
	}

	/**
	 * Keeps alpha and replaces each channel with 255 minus its value, so 0xFF102030 gives
	 * 0xFFEFDFCF.
	 */
	public static int invert( final int color)
	{
		return ( alpha( color) & 0xFF) << 24 | 
				(255-( red( color) & 0xFF)) << 16 | 
                (255-( green( color) & 0xFF)) << 8 | 
                (((255-( blue( color)) & 0xFF) << 0));
	}

	/**
	 * Because of >>>, an alpha of 0xFF comes back as 255 rather than a negative number.
	 */
	public final static int alpha(int color){
		
		return color>>>24 & 0xFF;
	}

	// Swaps red and blue, drops the alpha; a fully transparent color gives -1
	public static int swapRedBlue(final int color)
	{
		// For example, 0xFF112233 gives 0x00332211. Every swapped result has a zero top byte, so
		// the -1 marker cannot match one.
		return((alpha(color) == 0) ? -1 : ((color & 0xFF0000) >> 16) | (color & 0xFF00) | ((color & 0xFF) << 16));
	}
	
	/**
	 * Returns the same CachedColor for a color value for as long as something else holds it
	 * strongly. A missing or cleared reference leads to a new instance under a fresh entry.
	 */
	public static final CachedColor getCachedColor(int color)
	{
		final Integer loopupKey=new Integer(color);
		WeakReference reference=(WeakReference)CACHE.get(loopupKey);
		CachedColor result;
		if(reference==null || (result=(CachedColor)reference.get())==null)
		{
			result=new CachedColor(color);
			CACHE.put(loopupKey, new WeakReference(result));
			// Purge collected entries every fifth insertion
			if(CACHE.size()%5==0)
			{
				Iterator iterator=CACHE.keySet().iterator();
				while(iterator.hasNext())
				{
					Integer key=(Integer)iterator.next();
					// Removal goes through the iterator rather than CACHE.remove, so the iteration
					// over keySet stays valid.
					if(((WeakReference)CACHE.get(key)).get()==null)
					{
						iterator.remove();
					}
				}
			}
			
		}
		return result;
	}
	
	
	/**
	 * deep is 1-based: deep n picks index n - 1, deep 0 takes paletteIndex and advances it, and
	 * anything below 0 becomes index 0. Past the eight base colors, k picks the base color and c
	 * is the shade cycle. For example, i = 10 gives k 2 and c 1 (lightness +4.5), i = 40 gives c 5
	 * (lightness -13.5), and i = 88 gives c 0, the unchanged PALETTE[0].
	 */
	public final static int getPaletteColor( int deep)
	{
		int i, val=0;
		deep--;
		if (deep == -1)
		{
			i = paletteIndex;
			paletteIndex = i+1;
		}
		else 
			i = deep;
		if (i < 0) i = 0;
		if (i < PALETTE.length)
		{
			val = PALETTE[i];
		}
		else
		{
			int k = (i % PALETTE.length);
			int j = PALETTE[k];
			int hsl[] = rgbToHsl( j);
			int c = ((i / PALETTE.length) % PALETTE_CYCLE);
			if (c!=0)
			{
				double l = hsl[2];
				if (c <= PALETTE_BREAK) 
					l = hsl[2] + (c*LIGHTNESS_STEP);
				else 
					l = hsl[2] - ((c - PALETTE_BREAK)*LIGHTNESS_STEP);
				if (l >= MAX_LIGHTNESS) 
					l = MAX_LIGHTNESS;
				if (l < MIN_LIGHTNESS) 
					l = MIN_LIGHTNESS;
				// hslToRgb takes (h, l, s). The lightness is truncated to int and the result is
				// opaque.
				i = hslToRgb( hsl[0], (int)l, hsl[1]);
				val = i;
			}
			else
				val = j;
		}
		return val;
	}
	
	
	
	public static final int green( int color)
	{
		return color>>>8 & 0xFF;
	}

	public static final int blue(int color){
		
		return color>>>0 & 0xFF;
	}
	
	/**
	 * True when any one channel is at most 128. 0xFFFFFF00 counts as dark because blue is 0, and
	 * only colors with all three channels above 128 return false.
	 */
	public final static boolean isDark( final int color)
	{
		return red(color) <= 128 || green(color) <= 128 || blue(color) <= 128;
	}

	/**
	 * Mirrors darken: it uses ColorCache.getLighter first, or else adds 64 to each channel capped
	 * at 255, keeps alpha and shares the result through getCachedColor.
	 */
	public static CachedColor lighter( final int color)
	{
		final CachedColor brighted=ColorCache.getLighter(color);
		
		return brighted!=null?brighted:getCachedColor(packArgb(Math.min(255, (red(color) + 64)), Math.min(255, (green(color) + 64)),
				Math.min(255, (blue(color) + 64)), alpha(color)));
	}

	/**
	 * Reads the input with red in the low byte and blue in the third byte, swaps them into ARGB
	 * order and forces full alpha, so 0x00332211 gives 0xFF112233. The input's top byte is
	 * discarded, and for non-transparent colors this reverses swapRedBlue.
	 */
	public static int toOpaqueArgb( final int color)
	{
		return 0xFF000000 | ((color & 0x000000FF) << 16) | (color & 0x0000FF00) | ((color & 0x00FF0000) >> 16);
	}
	
	/**
	 * CachedColor.findPredefined gets the first chance. Otherwise the swapped, opaque value is
	 * returned.
	 */
	public static int resolveColor( final int color)
	{
		 final CachedColor r=CachedColor.findPredefined( color);
		 return r!=null?r.getColor():toOpaqueArgb( color);
	}
	
	/**
	 * Same lookup as resolveColor, but returns the instance itself, falling back to the shared one
	 * from getCachedColor.
	 */
	public static CachedColor resolveColorObject( final int color)
	{
		 final CachedColor r=CachedColor.findPredefined( color);
		 return r!=null?r:getCachedColor(toOpaqueArgb( color));
	}
	
	/**
	 * Ignores alpha, so transparent white also counts.
	 */
	public final static boolean isPureWhite(final int color){
		
		return red(color) == 255 && green(color) == 255 && blue(color) == 255;
	}

	/**
	 * XORs each character in place with a key chosen by its position modulo 5 (94, 122, 91, 120,
	 * then 99). The result is interned, so equal strings share one instance.
	 */
	private static String decodeString( char[] p_pCharTable)
	{
		final int codeTableLength = p_pCharTable.length;
		for (int i = 0; codeTableLength > i; i++)
		{
			final char c = p_pCharTable[i];
			int n;
			switch (i % 5)
			{
			default:
				n = 99;
				break;
			case 0:
				n = 94;
				break;
			case 1:
				n = 122;
				break;
			case 2:
				n = 91;
				break;
			case 3:
				n = 120;
				break;
			}
			p_pCharTable[i] = ( char)(c ^ n);
		}
		return new String(p_pCharTable).intern();
	}

	/**
	 * Copies the source into a new array. Only a one-character source gets an extra XOR with 99
	 * before decodeString applies its own position-0 key.
	 */
	private static char[] toChars( String p_sSource)
	{
		char[] p_pRetour = p_sSource.toCharArray();
		if (p_pRetour.length == 1)
		{
			p_pRetour[0] ^= 99;
		}
		return p_pRetour;
	}
}
