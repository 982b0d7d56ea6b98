/*
 * Shows one media item, which it reads from its arguments under "args_item". When item.i() is
 * true, a play button opens item.d in an external video viewer. When item.c() is false, item.d is
 * loaded as a bitmap into a subsampling image view and the method returns. Otherwise it is loaded
 * into a zoomable ImageViewTouch at the size PhotoSizeUtils measures. The hosting context has to
 * implement FragmentInteractionListener.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zhihu.matisse.internal.entity.Item;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class PreviewFragment extends Fragment {
    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is detached.
     */
    public FragmentInteractionListener interactionListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener makes attaching fail, with the context's
        // text in the message.
        if (context instanceof FragmentInteractionListener) {
            this.interactionListener = (FragmentInteractionListener) context;
            return;
        }
        throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(PreviewLayouts.fragment_preview_item, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment keeps no reference to the old host after detaching.
        this.interactionListener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is used without a null check, so arguments must be set. A missing
        // "args_item" leaves the inflated view untouched.
        final Item item = getArguments().getParcelable("args_item");
        if (item != null) {
            View videoPlayButton = view.findViewById(PreviewIds.video_play_button);
            // The play button is visible only when item.i() is true; otherwise it is GONE and
            // takes no layout space.
            if (item.i()) {
                videoPlayButton.setVisibility(View.VISIBLE);
                videoPlayButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks for any activity that can view item.d with a video MIME type. If
                        // none exists, startActivity throws ActivityNotFoundException and a short
                        // toast is shown instead of crashing.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(item.d, "video/*");
                        try {
                            PreviewFragment.this.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(PreviewFragment.this.getContext(), PreviewStrings.error_no_video_activity, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                videoPlayButton.setVisibility(View.GONE);
            }
            // Both views come from the same layout, and each path below makes exactly one of them
            // visible.
            SubsamplingScaleImageView imageView = view.findViewById(PreviewIds.image_view_long);
            ImageViewTouch photoView = view.findViewById(PreviewIds.image_view);
            if (!item.c()) {
                // The subsampling view runs its background work on the shared AsyncTask thread
                // pool.
                imageView.setExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                imageView.setVisibility(View.VISIBLE);
                photoView.setVisibility(View.GONE);
                ImageEngine engine = ((SelectionSpec.SelectionSpecBuilder) null).instance.imageEngine;
                Context context = getContext();
                Uri uri = item.d;
                DefaultImageEngine defaultEngine = (DefaultImageEngine) engine;
                if (defaultEngine == null) {
                    throw null;
                }
                // Requests a Bitmap of item.d. model and modelSet are assigned together because
                // the builder's load step reads both.
                ImageRequestBuilder request = ImageLoader.with(context).asBitmap();
                request.model = uri;
                request.modelSet = true;
                ImageRequestBuilder configured = request.apply(((ImageRequestOptions) new ImageRequestOptions().override(0, 0).priority(LoadPriority.HIGH)).fitCenter());
                // The target gets the engine and the subsampling view, which fills two of its
                // argument slots.
                LongImageTarget target = new LongImageTarget(defaultEngine, imageView, imageView);
                if (configured == null) {
                    throw null;
                }
                // Starts the load with ImageExecutors.MAIN_THREAD as the executor argument.
                configured.intoTarget(target, null, configured, ImageExecutors.MAIN_THREAD);
                // Returning here keeps the zoomable-view setup below from running for this item.
                return;
            }
            // The measured size of item.d becomes the override width and height for the loads
            // below.
            Point size = PhotoSizeUtils.getBitmapSize(item.d, getActivity());
            photoView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            // FIT_TO_SCREEN is set before any image arrives, so the first drawable is shown fitted
            // to the view.
            photoView.setDisplayType(ZoomableImageBase.DisplayType.FIT_TO_SCREEN);
            photoView.setSingleTapListener(new ImageViewTouch.c() {
            });
            if (item.c()) {
                ImageEngine engine = ((SelectionSpec.SelectionSpecBuilder) null).instance.imageEngine;
                Context context = getContext();
                int width = size.x;
                int height = size.y;
                Uri uri = item.d;
                if ((DefaultImageEngine) engine == null) {
                    throw null;
                }
                ImageRequestManager manager = ImageLoader.with(context);
                if (manager == null) {
                    throw null;
                }
                // Decodes into GifImageDrawable using the manager's GIF_DECODE_OPTIONS before the
                // per-request options are applied.
                ImageRequestBuilder request = manager.as(GifImageDrawable.class).apply(ImageRequestManager.GIF_DECODE_OPTIONS);
                request.model = uri;
                request.modelSet = true;
                // Loads straight into photoView at the measured size, with high priority and
                // fitCenter scaling.
                request.apply(((ImageRequestOptions) new ImageRequestOptions().override(width, height).priority(LoadPriority.HIGH)).fitCenter()).into(photoView);
            } else {
                ImageEngine engine = ((SelectionSpec.SelectionSpecBuilder) null).instance.imageEngine;
                Context context = getContext();
                int width = size.x;
                int height = size.y;
                Uri uri = item.d;
                if ((DefaultImageEngine) engine == null) {
                    throw null;
                }
                // Uses the same sizing and priority as the branch above, but requests a plain
                // drawable.
                ImageRequestBuilder request = ImageLoader.with(context).asDrawable();
                request.model = uri;
                request.modelSet = true;
                request.apply(((ImageRequestOptions) new ImageRequestOptions().override(width, height).priority(LoadPriority.HIGH)).fitCenter()).into(photoView);
            }
        }
    }
}
