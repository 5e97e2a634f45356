/*
 * Shows a bitmap fitted inside the view and blurs the rectangle the user drags across it.
 * setBitmap installs the image and clears the cached blurred copy, so the next onDraw recomputes
 * where the image sits and rebuilds the blur. Touch handlers record the drag corners and
 * invalidate, and onDraw paints the matching slice of the blurred copy over the image. getBitmap
 * crops the rendered view to the image area, blur included.
 */
package com.welvovik.screenshotcleaner.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class BlurImageView extends ImageView implements View.OnTouchListener {
    private Context context = null;
    Bitmap original;
    Bitmap blurred;
    double drawLeft;
    double drawTop;
    /**
     * Size of the image as drawn, in view pixels; set with drawLeft and drawTop by onDraw and
     * reused by getBitmap.
     */
    double iw, ih;
    /**
     * Drag corners in view coordinates: start is set on press, move on every drag.
     */
    float startX, startY, moveX, moveY;
    private Paint paint = null;
    

    public BlurImageView(Activity context) {
        this(context, null);
    }

    public BlurImageView(Context context, AttributeSet attrs) {
        super(context,attrs);

        this.context = context;

        paint = new Paint();

        setFocusable(true);
        setFocusableInTouchMode(true);

        setOnTouchListener(this);

        paint.setAntiAlias(true);
    }

    public BlurImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnTouchListener(this);
	}

    public void setBitmap(Bitmap b){
    	original = b;
    	// The next draw fits and blurs the new image afresh.
    	blurred = null;
    	setImageBitmap(original);
    }
    @Override   
    public void onDraw(Canvas canvas)   
    {
    	super.onDraw(canvas);
    	if(blurred==null){
    		
    		Drawable drawable = getDrawable();
            double wb = drawable.getIntrinsicWidth();
            double hb = drawable.getIntrinsicHeight();
            double wIv = getWidth();
            double hIv = getHeight();
            // A 1000x500 image in a 500x500 view has ratio 2 above 1, so it fills the width:
            // iw=500, ih=250, drawTop=125.
            double imageRatio = wb / hb;
            double viewRatio = wIv / hIv;

            // Fit the image inside the view and remember where it is drawn
            if (imageRatio > viewRatio) {
                drawLeft = 0;
                ih = viewRatio / imageRatio * hIv;
                iw = wIv;
                drawTop = (getHeight() - ih) / 2;
            } else {
                drawTop = 0;
                ih = hIv;
                iw = imageRatio / viewRatio * wIv;
                drawLeft = (getWidth() - iw) / 2;
            }
            
    		// Downscale then upscale to get a blurred copy of the displayed image
    		Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
    		// Shrinking to an eighth and scaling back with filtering smears detail; for iw=500 the
    		// copy is 62 wide before returning to 500.
    		Bitmap b = Bitmap.createScaledBitmap(bitmap, (int)iw/8, (int)ih/8, true);
    		blurred = Bitmap.createScaledBitmap(b, (int)iw, (int)ih, true);
    	}

    	// Order the corners so a drag in any direction works, then shift them into image
    	// coordinates and clamp to the image bounds.
    	float x = (startX < moveX) ? startX : moveX;
    	float y = (startY < moveY) ? startY : moveY;
    	float X = (startX > moveX) ? startX : moveX;
    	float Y = (startY > moveY) ? startY : moveY;
    	
    	x -= drawLeft;
    	X -= drawLeft;
    	y -= drawTop ;
    	Y -= drawTop;
    	
    	if(Y>ih) Y = (int)ih;
		if(X>iw) X = (int)iw;
		if(x<0) x=0;
        if(y<0) y=0;
		
		// Skips empty rectangles, which createBitmap would reject.
		if(x!=X & blurred != null & y!=Y){
			
			try{
				// The blurred copy has the drawn image's size and origin, so the same coordinates
				// cut out the matching region.
				Bitmap blurredRegion=Bitmap.createBitmap(blurred, (int)x, (int)y, (int)(X-x), (int)(Y-y));
		        canvas.drawBitmap(blurredRegion,(int)drawLeft+x,(int)drawTop+y, paint);
			}catch(Exception e){e.printStackTrace();}
		}
    }
    
    public Bitmap getBitmap(){
    	// The drawing cache holds the view as rendered, painted patch included; cropping with the
    	// fitted rectangle drops the margins.
    	this.setDrawingCacheEnabled(true);
		this.buildDrawingCache();
		Bitmap bitmap = Bitmap.createBitmap(getDrawingCache());
		this.setDrawingCacheEnabled(false);
		return Bitmap.createBitmap(bitmap, (int)drawLeft, (int)drawTop, (int)iw, (int)ih);
    }



    @Override
	public boolean onTouch(View v, MotionEvent event) {

		final int action = event.getAction() & MotionEvent.ACTION_MASK;

		switch (action) {
		case (MotionEvent.ACTION_DOWN): {
	    	pointerPressed(event);
			break;
		}

		case (MotionEvent.ACTION_MOVE): {
			pointerDragged(event);
			break;
		}

		case (MotionEvent.ACTION_UP): {

			pointerReleased();

			break;
		}
		}
		// Consuming the down event is what lets the later move events reach this listener.
		return true;
	}
    
    protected void pointerPressed(MotionEvent event) {
    	startX = event.getX();
        startY = event.getY();
    }

    protected void pointerDragged(MotionEvent event) {
    	moveX = event.getX();    
		moveY = event.getY();
    	invalidate();
    }

    protected void pointerReleased() {
    }



}
