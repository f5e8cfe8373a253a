/*
 * An autocomplete text field that floats its hint above the text as a smaller label once text is
 * entered. When the field switches between empty and non-empty, the hint animates between full
 * size on the baseline and the scaled size above it. onTextChanged spots the switch and sets the
 * animation state. onDraw then draws one interpolated frame per pass, advances the step and
 * invalidates until the last step. Extra top padding keeps room for the label.
 */
package com.ixlarex.bn;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.AutoCompleteTextView;

public class FloatingHintAutocompleteTextView extends AutoCompleteTextView {

	private final Paint hintPaint = new Paint();
	/**
	 * Ratio of label size to text size, read as a float from a dimension resource.
	 */
	private final float hintScale;
	/**
	 * Counted in drawn frames, not milliseconds, since each onDraw advances one step.
	 */
	private final int animDuration;
	private final ColorStateList hintColors;

	private int animationStep;
	private HintState animState = HintState.NONE;
	/**
	 * Records whether the text was empty at the last change, so only a real transition starts an
	 * animation.
	 */
	private boolean wasEmpty;

	public FloatingHintAutocompleteTextView(Context context) {
		this(context, null);
	}

	public FloatingHintAutocompleteTextView(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.floatingHintEditTextStyle);
	}

	public FloatingHintAutocompleteTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedValue scaleValue = new TypedValue();
		getResources().getValue(R.dimen.floatinghintedittext_hint_scale, scaleValue, true);
		hintScale = scaleValue.getFloat();

		animDuration = 15;

		hintColors = getHintTextColors();
		wasEmpty = TextUtils.isEmpty(getText());
	}

	private float interpolate(float start, float end) {
		// The step runs from 0 to animDuration-1, so the ratio runs from 0 to 1. With 15 steps,
		// step 7 gives 7/14 = 0.5, exactly midway between start and end.
		final float ratio = ((float) animationStep) / (animDuration - 1);
		return (start * (1 - ratio)) + (end * ratio);
	}

	private void drawAnimatedHint(Canvas canvas, float hintStart, float hintEnd, float x, float yStart, float yEnd) {
		final float size = interpolate(hintStart, hintEnd);
		final float topOfText = interpolate(yStart, yEnd);
		hintPaint.setTextSize(size);
		canvas.drawText(getHint().toString(), x, topOfText, hintPaint);
	}

	@Override
	public int getCompoundPaddingTop() {
		Paint.FontMetricsInt metrics = getPaint().getFontMetricsInt();
		// Room for the label is the font's line height times the hint scale, added on top of the
		// normal top padding.
		float estHintHeight = (metrics.bottom - metrics.top) * hintScale;
		return (int) estHintHeight + super.getCompoundPaddingTop();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (TextUtils.isEmpty(getHint())) {
			return;
		}

		final boolean animating = animState != HintState.NONE;
		final boolean empty = TextUtils.isEmpty(getText());

		// When the field is empty and idle, the framework's own hint shows inside the field, so no
		// label is drawn.
		if (!animating && empty) {
			return;
		}

		hintPaint.set(getPaint());

		hintPaint.setColor(hintColors.getColorForState(
				getDrawableState(), hintColors.getDefaultColor()));

		final float x = getCompoundPaddingLeft() + getScrollX();
		final float startY = getBaseline();
		// Font metrics top is negative, so endY sits one ascent above the baseline, where the
		// floated label is drawn.
		final float endY = getBaseline() + getPaint().getFontMetricsInt().top + getScrollY();

		final float textSize = getTextSize();
		final float hintSize = textSize * hintScale;

		if (!animating) {
			hintPaint.setTextSize(hintSize);
			canvas.drawText(getHint().toString(), x, endY, hintPaint);
		} else {
			if (animState == HintState.SHRINK) {
				drawAnimatedHint(canvas, textSize, hintSize, x, startY, endY);
			} else {
				drawAnimatedHint(canvas, hintSize, textSize, x, endY, startY);
			}
			animationStep++;
			if (animationStep == animDuration) {
				if (animState == HintState.GROW) {
					// GROW made the built-in hint transparent during the animation. Restoring the
					// colours lets it show again once the label is back on the baseline.
					setHintTextColor(hintColors);
				}
				animState = HintState.NONE;
				animationStep = 0;
			}
			// Schedules another draw so the next animation step is rendered.
			invalidate();
		}
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		boolean currEmpty = TextUtils.isEmpty(getText());
		if (wasEmpty != currEmpty) {
			wasEmpty = currEmpty;
			// Changes made while the view is hidden update wasEmpty but start no animation.
			if (!isShown()) {
				return;
			} else if (currEmpty) {
				animState = HintState.GROW;
				// Hides the framework hint so only the growing label is seen until the animation
				// ends.
				setHintTextColor(Color.TRANSPARENT);
			} else {
				animState = HintState.SHRINK;
			}
		}
	}
}
