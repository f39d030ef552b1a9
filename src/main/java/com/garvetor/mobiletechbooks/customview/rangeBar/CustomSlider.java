/*
 * Hosts a seek bar inflated from a layout, places the indicator children of the range line along
 * its track, and reports progress to one listener together with a stored sign flag.
 * `setCurrentIndex` takes a signed value. It keeps the sign in `isNegative` and sets the progress
 * to the absolute value divided by five. The listener hears every progress change through
 * `onProgressChanging` and hears the final value on touch release through `onProgressChanged`,
 * each time with the last stored sign.
 */
package com.garvetor.mobiletechbooks.customview.rangeBar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

public class CustomSlider extends LinearLayoutCompat {
  private CustomSliderListener mListener;
  private AppCompatSeekBar seekBar;
  private RelativeLayout vRootIndicatorLine;
  private boolean isNegative;

  public CustomSlider(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  private void initView(Context context) {
    View view = View.inflate(context, R.layout.custom_seekbar, this);
    seekBar = view.findViewById(R.id.seekBar);
    vRootIndicatorLine = view.findViewById(R.id.ll_range_line);
    sliderListener();
    calculateThumbIndicator();
  }

  public void calculateThumbIndicator() {
    // The positions depend on measured widths, which are zero before layout, so the work is
    // deferred until the seek bar has been measured.
    CommonUtil.waitForMeasure(seekBar, (view, width, height) -> {
      final int trackWidth = (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight());
      final int widthOffset = seekBar.getThumbOffset();
      Drawable thumb = seekBar.getThumb();
      for (int i = 0; i < vRootIndicatorLine.getChildCount(); i++) {
        final View image = vRootIndicatorLine.getChildAt(i);
        RelativeLayout.LayoutParams textViewParams = (RelativeLayout.LayoutParams) image.getLayoutParams();
        // Child i is centred on step i+1 of the track, using integer division. For example, with
        // trackWidth 600, max 6, thumb offset 20, thumb width 40 and child width 10, child 0 gets
        // 600*1/6 + 20 - 20 - 5 = 95.
        textViewParams.leftMargin = ((trackWidth * (i + 1)) / seekBar.getMax() + widthOffset - (thumb.getIntrinsicWidth() / 2) - (image.getWidth() / 2));
        Log.d("TAG", "CustomSlider left margin: " + textViewParams.leftMargin);
        image.setLayoutParams(textViewParams);
      }
    });

  }

  private void sliderListener() {
    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // `fromUser` is ignored, so progress set through `setCurrentIndex` is also reported here.
        if (mListener != null) mListener.onProgressChanging(progress,isNegative);
      }


      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onStopTrackingTouch(final SeekBar seekBar) {
        // Runs only when a drag ends, giving the listener the settled progress.
        if (mListener != null) mListener.onProgressChanged(seekBar.getProgress(),isNegative);
      }

    });
  }


  public void setSeekBarListener(@NonNull CustomSliderListener listener) {
    this.mListener = listener;
  }


  /**
   * For example, -25 sets `isNegative` and progress 5, and 7 clears it and gives progress 1
   * through integer division. The sign stays until the next call, so later user drags report it
   * too.
   */
  public void setCurrentIndex(int currentIndex) {
    if (currentIndex < 0) {
      isNegative =true;
      currentIndex = Math.abs(currentIndex);
    }else {
      isNegative = false;
    }
    if (seekBar != null) seekBar.setProgress(currentIndex/5);
  }

  public interface CustomSliderListener {

    void onProgressChanged(int progress,boolean isNegative);
    void onProgressChanging(int progress, boolean isNegative);
  }


}
