/*
 * An icon button for one transport mode. setMode and setActive store their value and call
 * prepareMode, which picks the plain or active icon for that mode. A touch listener set in init
 * reports the button and its current mode to the OnButtonClickedListener as soon as a finger goes
 * down.
 */
package com.dalnovex.siamwedding.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.dalnovex.siamwedding.R;

public class TransportButton extends ImageView {
  public static final int MODE_NONE = 0;
  public static final int MODE_CAR = 1;
  public static final int MODE_BUS = 2;
  public static final int MODE_BICYCLE = 3;
  public static final int MODE_TRAIN = 4;
  public static final int MODE_BOAT = 5;
  public static final int MODE_AIR = 6;

  /**
   * MODE_NONE matches no case in prepareMode, so a new button keeps whatever image it was built
   * with.
   */
  private int mode = MODE_NONE;
  private boolean isActive;

  public TransportButton(Context context) {
    super(context);
    init();
  }

  public TransportButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public TransportButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  public void setOnButtonClickedListener(OnButtonClickedListener listener) {
    mListener = listener;
  }

  /**
   * The field is declared after the constructors but initialised before their bodies run, so init
   * sees it as null.
   */
  private OnButtonClickedListener mListener = null;

  private void init() {
    setOnTouchListener(new OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent event) {
        // The listener fires on press, not on release, and once per gesture because only
        // ACTION_DOWN is checked.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          if (mListener != null) {
            mListener.onButtonClickedListener(TransportButton.this, mode);
          }
        }
        // Consuming every event means the view's own onTouchEvent never runs, so a regular
        // OnClickListener would not fire.
        return true;
      }
    });
    prepareMode();
  }

  public void setMode(int mode) {
    this.mode = mode;
    prepareMode();
  }

  public int getMode() {
    return mode;
  }

  /**
   * Only the icon changes; no listener is called.
   */
  public void setActive(boolean active) {
    isActive = active;
    prepareMode();
  }

  public void prepareMode() {
    // Each mode has an active and a plain icon. Values outside MODE_CAR to MODE_AIR match no case
    // and leave the image as it is.
    switch (mode) {
      case MODE_AIR:
        if (isActive) {
          setImageResource(R.drawable.icon_go_air_active);
        } else {
          setImageResource(R.drawable.icon_go_air);
        }
        break;
      case MODE_BOAT:
        if (isActive) {
          setImageResource(R.drawable.icon_go_boat_active);
        } else {
          setImageResource(R.drawable.icon_go_boat);
        }
        break;
      case MODE_TRAIN:
        if (isActive) {
          setImageResource(R.drawable.icon_go_train_active);
        } else {
          setImageResource(R.drawable.icon_go_train);
        }
        break;
      case MODE_BICYCLE:
        if (isActive) {
          setImageResource(R.drawable.icon_go_bicycle_active);
        } else {
          setImageResource(R.drawable.icon_go_bicycle);
        }
        break;
      case MODE_BUS:
        if (isActive) {
          setImageResource(R.drawable.icon_go_bus_active);
        } else {
          setImageResource(R.drawable.icon_go_bus);
        }
        break;
      case MODE_CAR:
        if (isActive) {
          setImageResource(R.drawable.icon_go_car_active);
        } else {
          setImageResource(R.drawable.icon_go_car);
        }
        break;
    }
  }

  public interface OnButtonClickedListener {
    void onButtonClickedListener(TransportButton view, int mode);
  }
}
