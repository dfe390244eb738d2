package process.com.maxis.rewards.utils;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose text, when it runs past the max lines, is cut to fit them and ends in "...".
 */
public class EllipsizingTextView extends TextView {

	private static final String ELLIPSIS = "...";
	// No initializers: TextView's constructor sets the text, and with it these fields, first.
	private CharSequence fullText;
	private boolean ellipsizing;
	private boolean stale;

	public EllipsizingTextView(Context context) {
		super(context);
	}

	public EllipsizingTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EllipsizingTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setMaxLines(int maxLines) {
		super.setMaxLines(maxLines);
		stale = true;
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		if (!ellipsizing) {
			fullText = text;
			stale = true;
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (stale || changed) {
			stale = false;
			ellipsize();
		}
	}

	private void ellipsize() {
		int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
		int maxLines = getMaxLines();
		String text = fullText == null ? "" : fullText.toString();
		Layout layout = width > 0 && maxLines > 0 ? createLayout(text, width) : null;
		if (layout != null && layout.getLineCount() > maxLines) {
			text = text.substring(0, layout.getLineEnd(maxLines - 1)).trim();
			while (text.length() > 0 && createLayout(text + ELLIPSIS, width).getLineCount() > maxLines) {
				text = text.substring(0, text.length() - 1).trim();
			}
			text += ELLIPSIS;
		}
		if (!text.equals(getText().toString())) {
			ellipsizing = true;
			setText(text);
			ellipsizing = false;
		}
	}

	private Layout createLayout(String text, int width) {
		return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(),
				getLineSpacingExtra(), getIncludeFontPadding());
	}
}
