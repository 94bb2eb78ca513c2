/*
 * Shows an overlay inside an Activity's content view and removes it with an exit animation.
 * Builder inflates the overlay, loads enter and exit animations for its gravity, and collects the
 * cancel setting and dismiss listener. show attaches the overlay and copies that state into a new
 * BasePickerViewBuilder, which then handles outside taps and dismissal. The overlay counts as
 * showing while a view with the outmost container id is found in the content view.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.utils.PickerViewAnimateUtil;

public class BasePickerViewBuilder implements View.OnTouchListener {

    /**
     * Set when the exit animation starts and cleared once the overlay is removed, so repeated
     * dismiss calls in between start only one animation.
     */
    private boolean isDismissing;

    private ViewGroup rootView;
    private ViewGroup contentContainer;
    private Animation inAnim;
    private Animation outAnim;
    private static final String TAG_CANCELABLE = "cancelable";
    private ViewGroup decorView;


    private OnDismissListener onDismissListener;
    private  boolean isCancelable;



    /**
     * Static nested class, so a Builder can be created without an enclosing
     * BasePickerViewBuilder instance.
     */
    public static class Builder<B extends Builder>  {
        private ViewGroup rootLayout;
        protected ViewGroup contentContainer;
        private ViewGroup decorView;
        private final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        private B self() {
            //noinspection unchecked
            return (B) this;
        }

        private int gravity = Gravity.BOTTOM;
        private OnDismissListener onDismissListener;
        private boolean isCancelable;

        private Animation inAnim;
        private Animation outAnim;

        private final Context mContext;

        public Builder(Context context){
            this.mContext=context;
            initViews();
        }

        public Builder(Activity context) {
            this((Context)context);
        }

        /**
         * The Context must be an Activity, because its window supplies the content view; any other
         * Context fails the cast with ClassCastException. The constructor runs this method, so
         * rootLayout exists before setCancelable looks inside it.
         */
        public void initViews(){
            LayoutInflater inflater = LayoutInflater.from(mContext);
            decorView = (ViewGroup) ((Activity)mContext).getWindow().getDecorView().findViewById(android.R.id.content);
            rootLayout = (ViewGroup) inflater.inflate(
                    R.layout.layout_basepickerview, decorView, false);
            rootLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


            contentContainer = (ViewGroup) rootLayout.findViewById(R.id.content_container);
            // The container's layout params stay at bottom gravity; setGravity changes only which
            // animations are loaded.
            contentContainer.setLayoutParams(params);

            setGravity(gravity);
        }

        public B setGravity(int gravity){
            this.gravity=gravity;
            // Both animations are reloaded on every gravity change so they always match the
            // current gravity.
            inAnim=getInAnimation();
            outAnim=getOutAnimation();
            return self();
        }

        private Animation getInAnimation() {
            int res = PickerViewAnimateUtil.getAnimationResource(this.gravity, true);
            return AnimationUtils.loadAnimation(mContext, res);
        }

        private Animation getOutAnimation() {
            int res = PickerViewAnimateUtil.getAnimationResource(this.gravity, false);
            return AnimationUtils.loadAnimation(mContext, res);
        }

        public B setOnDismissListener(OnDismissListener onDismissListener){
            this.onDismissListener=onDismissListener;
            return self();
        }

        /**
         * 设置是否可取消
         * @param cancelable
         * @return
         */
        public B setCancelable(boolean cancelable){
            isCancelable=cancelable;
            // Only the outermost container gets the tag. onTouch dismisses only for a view
            // carrying it, and show attaches the touch listener only if isCancelable is true at
            // that moment.
            if(cancelable){
                rootLayout.findViewById(R.id.outmost_container).setTag(TAG_CANCELABLE);
            }
            return self();
        }

        //根据id获取内容区域中的View
        public View findViewById(int id){
            return contentContainer.findViewById(id);
        }


        public BasePickerViewBuilder show(){
            Log.e("PickerView", "show");
            // Returns null instead of a second picker when the overlay is already attached, so
            // callers must check the result.
            if (isShowing()) {
                return null;
            }
            onAttached(rootLayout);
            // Each show creates a new picker that shares this builder's views, animations and
            // listener.
            BasePickerViewBuilder picker = new BasePickerViewBuilder(this);
            if (isCancelable) {
                rootLayout.findViewById(R.id.outmost_container).setOnTouchListener(picker);
            }
            return picker;
        }

        private void onAttached(View view) {
            //添加当前view到Acitvity中
            if(decorView!=null){
                // The view is added before the enter animation starts, so the animation runs on a
                // container already in the window.
                decorView.addView(view);
            }
            //执行动画
            if(contentContainer!=null){
                contentContainer.startAnimation(inAnim);
            }
        }
        // 判断当前是否已添加到Activity中
        public boolean isShowing() {
            return decorView.findViewById(R.id.outmost_container) != null;
        }
    }

    public BasePickerViewBuilder(Builder builder){
        this.contentContainer=builder.contentContainer;
        this.decorView=builder.decorView;
        this.rootView=builder.rootLayout;
        this.onDismissListener=builder.onDismissListener;
        this.isCancelable=builder.isCancelable;
        this.outAnim=builder.outAnim;
        this.inAnim=builder.inAnim;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 如果view的tag为cancelable，再加上点击的位置为边缘灰色区域，则关闭
        if (v.getTag().equals(TAG_CANCELABLE) && event.getAction() == MotionEvent.ACTION_DOWN) {
            dismiss();
        }
        // Returning false leaves the event unconsumed, so the rest of the touch handling still
        // proceeds.
        return false;
    }


    public void dismiss() {
        if (isDismissing) {
            return;
        }
        outAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal is posted to run after the animation callback returns rather than inside
                // it. Only then is isDismissing cleared and the listener notified, so a later
                // dismiss can run again.
                decorView.post(new Runnable() {
                    @Override
                    public void run() {
                        decorView.removeView(rootView);
                        isDismissing = false;
                        if (onDismissListener != null) {
                            onDismissListener.onDismiss(BasePickerViewBuilder.this);
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        contentContainer.startAnimation(outAnim);
        isDismissing = true;
    }


}
