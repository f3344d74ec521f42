/*
 * Carries the drawing settings of one shape (paints, opacity, line cap, join, miter and dash
 * settings, font, blend mode, visibility, overlay) and records which were set. Each setter stores
 * its value and ORs its FLAG_ bit into changeFlags, so isFlagSet answers whether this state set
 * that property. getDefault supplies one lazily built shared instance with every bit set; clone
 * derives a child that starts from its parent's values and flags and remembers the parent in
 * origin, and release then frees only the paints and lengths the child does not share with that
 * parent.
 */
package fr.pcsoft.wdjava.ui.svg.path;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import java.util.LinkedList;
import java.util.List;

final class PaintState implements Cloneable
{

	public static final String defaultTag = decode(decode(""));

	private static final String TAG = decode(decode(""));

	public static final int BOLD_FONT_WEIGHT = 700;

	public static final int DEFAULT_FONT_WEIGHT = 400;

	public static final int UNSET_VALUE = -1;

	public static final int FONT_STYLE_ITALIC = 1;

	// ---------------------------------------------------------------------------------------------
	static final long FLAG_FILL_PAINT = 0x1L;

	static final long FLAG_ALPHA = 0x2L;

	static final long FLAG_STROKE_PAINT = 0x4L;

	static final long FLAG_SCALE = 0x8L;

	static final long FLAG_OPACITY = 0x10L;

	static final long FLAG_CAP_STYLE = 0x20L;

	static final long FLAG_JOIN_STYLE = 0x40L;

	static final long FLAG_MITER_LIMIT = 0x80L;

	static final long FLAG_DASH_ARRAY = 0x100L;

	static final long FLAG_DASH_OFFSET = 0x200L;

	static final long FLAG_DASH_SCALE = 0x400L;

	static final long FLAG_TEXT_PAINT = 0x800L;

	static final long FLAG_FONT_FAMILY = 0x1000L;

	static final long FLAG_FONT_SIZE = 0x2000L;

	static final long FLAG_FONT_WEIGHT = 0x4000L;

	static final long FLAG_FONT_STYLE = 0x8000L;

	static final long FLAG_BLEND_MODE = 0x10000L;

	static final long FLAG_ANTIALIAS = 0x20000L;

	static final long FLAG_VISIBLE = 0x40000L;

	static final long FLAG_OVERLAY_PAINT = 0x80000L;

	static final long FLAG_SHADOW_ALPHA = 0x100000L;

	/**
	 * Built on the first getDefault call and returned by every later one; isDefault compares
	 * against this reference.
	 */
	private static PaintState DEFAULT = null;

	// ---------------------------------------------------------------------------------------------
	long changeFlags = 0L;

	Paint fillPaint;

	float alpha;

	Paint strokePaint;

	Paint textPaint;

	Length opacity;

	float scale;

	fr.pcsoft.wdjava.ui.dessin.style.LineCap capStyle;

	fr.pcsoft.wdjava.ui.dessin.style.LineJoin joinStyle;

	float miterLimit;

	Length[] dashArray;

	Length dashOffset;

	float dashScale;

	List<String> fontFamilies;

	Length fontSize;

	int fontWeight;

	int fontStyle;

	int blendMode;

	boolean antialias;

	boolean visible;

	Paint overlayPaint;

	float shadowAlpha;

	// the state this one is a clone of: release() frees only what this one set itself
	PaintState origin = null;

	// ---------------------------------------------------------------------------------------------

	static final PaintState getDefault()
	{
		if (DEFAULT == null)
		{
			DEFAULT = new PaintState();
			// All 64 bits set, so isFlagSet is true for every flag on the default, even for
			// properties left null such as dashArray.
			DEFAULT.changeFlags = -1L;
			DEFAULT.fillPaint = IntValue.DEFAULT_PAINT;
			DEFAULT.alpha = 1.0f;
			DEFAULT.strokePaint = null;
			DEFAULT.scale = 1.0f;
			DEFAULT.opacity = new Length(1.0f);
			DEFAULT.capStyle = fr.pcsoft.wdjava.ui.dessin.style.LineCap.BUTT;
			DEFAULT.joinStyle = fr.pcsoft.wdjava.ui.dessin.style.LineJoin.MITER;
			DEFAULT.miterLimit = 4.0f;
			DEFAULT.dashArray = null;
			DEFAULT.dashOffset = new Length(0.0f);
			DEFAULT.dashScale = 1.0f;
			DEFAULT.textPaint = IntValue.DEFAULT_PAINT;
			DEFAULT.fontFamilies = null;
			DEFAULT.fontSize = new Length(12f, LengthUnit.pt);
			DEFAULT.fontWeight = DEFAULT_FONT_WEIGHT;
			DEFAULT.fontStyle = 0;
			DEFAULT.blendMode = 0;
			DEFAULT.antialias = true;
			DEFAULT.visible = true;
			DEFAULT.overlayPaint = IntValue.DEFAULT_PAINT;
			DEFAULT.shadowAlpha = 1.0f;
		}
		return DEFAULT;
	}

	// ---------------------------------------------------------------------------------------------

	public void release()
	{
		// Clones of the default share its Paint and Length objects by reference, so the default
		// itself is left untouched.
		if (!isDefault())
		{
			// Without an origin, a blank PaintState with null fields is the comparison base, so
			// every non-null paint and length held here is released; with one, an object that is
			// the same as the parent's is kept for the parent.
			final PaintState o = (origin != null) ? origin : new PaintState();
			if (fillPaint != null && fillPaint != o.fillPaint)
			{
				fillPaint.release();
				fillPaint = null;
			}
			if (strokePaint != null && strokePaint != o.strokePaint)
			{
				strokePaint.release();
				strokePaint = null;
			}
			if (opacity != null && opacity != o.opacity)
			{
				opacity.clear();
				opacity = null;
			}
			// These are only dropped, not cleared, so a Length in a dash array shared with the
			// parent stays usable by it.
			capStyle = null;
			joinStyle = null;
			dashArray = null;
			dashOffset = null;
			// clone gives each child its own copy of the list, so clearing a clone's list leaves
			// the parent's list intact.
			if (fontFamilies != null)
			{
				fontFamilies.clear();
				fontFamilies = null;
			}
			if (fontSize != null && fontSize != o.fontSize)
			{
				fontSize.clear();
				fontSize = null;
			}
			if (overlayPaint != null && overlayPaint != o.overlayPaint)
			{
				overlayPaint.release();
				overlayPaint = null;
			}
		}
	}

	public final void setMiterLimit(float miterLimit)
	{
		this.miterLimit = miterLimit;
		this.changeFlags |= FLAG_MITER_LIMIT;
	}

	public final void setBlendMode(int blendMode)
	{
		this.blendMode = blendMode;
		this.changeFlags |= FLAG_BLEND_MODE;
	}

	public final void setCapStyle(fr.pcsoft.wdjava.ui.dessin.style.LineCap capStyle)
	{
		this.capStyle = capStyle;
		this.changeFlags |= FLAG_CAP_STYLE;
	}

	public final void setJoinStyle(fr.pcsoft.wdjava.ui.dessin.style.LineJoin joinStyle)
	{
		this.joinStyle = joinStyle;
		this.changeFlags |= FLAG_JOIN_STYLE;
	}

	public final void setStrokePaint(Paint strokePaint)
	{
		this.strokePaint = strokePaint;
		this.changeFlags |= FLAG_STROKE_PAINT;
	}

	public final void setOpacity(Length opacity)
	{
		this.opacity = opacity;
		this.changeFlags |= FLAG_OPACITY;
	}

	public final void setFontFamilies(List<String> families)
	{
		this.fontFamilies = families;
		this.changeFlags |= FLAG_FONT_FAMILY;
	}

	/**
	 * Marks the family, style, weight and size bits together, so isFlagSet on any of them is true
	 * afterwards even if the value passed equals the parent's.
	 */
	public final void setFont(List<String> family, int fontStyle, Length fontSize, int fontWeight)
	{
		this.fontFamilies = family;
		this.fontStyle = fontStyle;
		this.fontWeight = fontWeight;
		this.fontSize = fontSize;
		this.changeFlags |= FLAG_FONT_FAMILY | FLAG_FONT_STYLE | FLAG_FONT_WEIGHT | FLAG_FONT_SIZE;
	}

	public final void setVisible(boolean visible)
	{
		this.visible = visible;
		this.changeFlags |= FLAG_VISIBLE;
	}

	public final void setDashArray(Length[] dashArray)
	{
		this.dashArray = dashArray;
		this.changeFlags |= FLAG_DASH_ARRAY;
	}

	public final boolean isFlagSet(long flag)
	{
		return (changeFlags & flag) != 0;
	}

	public final void setScale(float scale)
	{
		this.scale = scale;
		this.changeFlags |= FLAG_SCALE;
	}

	public final void setAntialias(boolean antialias)
	{
		this.antialias = antialias;
		this.changeFlags |= FLAG_ANTIALIAS;
	}

	public final void setOverlayPaint(Paint overlay)
	{
		this.overlayPaint = overlay;
		this.changeFlags |= FLAG_OVERLAY_PAINT;
	}

	public final void setFontWeight(int fontWeight)
	{
		this.fontWeight = fontWeight;
		this.changeFlags |= FLAG_FONT_WEIGHT;
	}

	public final void setFontSize(Length fontSize)
	{
		this.fontSize = fontSize;
		this.changeFlags |= FLAG_FONT_SIZE;
	}

	/**
	 * Identity test: a clone of the default has equal values but is not the default, so release
	 * does free its own objects.
	 */
	public final boolean isDefault()
	{
		return this == DEFAULT;
	}

	/**
	 * Restores four values to their default settings without touching changeFlags, so isFlagSet
	 * still reports them as set if a setter ran before.
	 */
	public final void reset()
	{
		antialias = true;
		dashScale = 1.0f;
		overlayPaint = IntValue.DEFAULT_PAINT;
		shadowAlpha = 1.0f;
	}

	public final void setDashScale(float scale)
	{
		dashScale = scale;
		changeFlags |= FLAG_DASH_SCALE;
	}

	public final void setTextPaint(Paint textPaint)
	{
		this.textPaint = textPaint;
		this.changeFlags |= FLAG_TEXT_PAINT;
	}

	public final void setFontStyle(int fontStyle)
	{
		this.fontStyle = fontStyle;
		this.changeFlags |= FLAG_FONT_STYLE;
	}

	public final void setDashOffset(Length offset)
	{
		this.dashOffset = offset;
		this.changeFlags |= FLAG_DASH_OFFSET;
	}

	@Override
	public Object clone() throws CloneNotSupportedException
	{
		PaintState m;

		try
		{
			// Copies every field shallowly, including changeFlags and the Paint and Length
			// references, which is why release checks each against origin.
			m = (PaintState) super.clone();
			m.origin = this;

			// Only the array is copied; its Length elements stay shared with the parent.
			if (dashArray != null)
				m.dashArray = dashArray.clone();
			if (fontFamilies != null)
				m.fontFamilies = new LinkedList<>(fontFamilies);
		}
		catch (CloneNotSupportedException e)
		{
			DebugLog.logException(TAG, e);
			// The fallback state has zero values, no flags and no origin.
			m = new PaintState();
		}

		return m;
	}

	public final void setShadowAlpha(float shadowAlpha)
	{
		this.shadowAlpha = shadowAlpha;
		this.changeFlags |= FLAG_SHADOW_ALPHA;
	}

	public final void setFillPaint(Paint fillPaint)
	{
		this.fillPaint = fillPaint;
		this.changeFlags |= FLAG_FILL_PAINT;
	}

	public final void setAlpha(float alpha)
	{
		this.alpha = alpha;
		this.changeFlags |= FLAG_ALPHA;
	}

	// ---------------------------------------------------------------------------------------------
	// Decodes an obfuscated string constant
	private static final char[] decode(final String in)
	{
		final char[] out = in.toCharArray();
		if (out.length == 1)
		{
			out[0] ^= '\026';
		}
		return out;
	}

	// Decodes an obfuscated string constant
	private static final String decode(final char[] in)
	{
		final int len = in.length;
		// Each character is XORed in place with a key picked by its index modulo 5; the char[]
		// overload first XORs a lone character with the last key.
		for (int i = 0; len > i; i++)
		{
			final char c = in[i];
			int key = 0;
			switch (i % 5)
			{
				case 0:
					key = 1;
				break;
				case 1:
					key = 55;
				break;
				case 2:
					key = 53;
				break;
				case 3:
					key = 108;
				break;
				default:
					key = '\026';
				break;
			}
			in[i] = (char) (key ^ c);
		}
		return new String(in).intern();
	}

}
