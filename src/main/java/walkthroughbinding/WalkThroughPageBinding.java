/*
 * Data binding for one walkthrough page that copies a WalkThroughPage's image, hint image,
 * description and hint into four views. setPage and invalidateAll mark bits in a dirty word and
 * request a rebind. executeBindings takes and clears that word under the lock, then writes all
 * four views in one pass if either bit was set and a page is present.
 */
package walkthroughbinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.download.WalkThroughPage;
import jp.lorvevel.ringtone.google.walkthrough.R;

/**
 * Binding for walk_through_page: the page's image, hint image, text and optional guide text,
 * which is hidden when the page has none.
 */
public class WalkThroughPageBinding extends ViewDataBinding {
    /** Ids of the two layouts mapped into slots 5 and 6. */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.first_layout, 5);
        sViewsWithIds.put(R.id.second_layout, 6);
    }

    public final ImageView pageImage;
    public final TextView descriptionText;
    public final TextView hintText;
    public final ImageView hintImage;
    protected WalkThroughPage mPage;
    // bit 1: page, bit 2: invalidate all
    public long mDirtyFlags = -1L;

    public WalkThroughPageBinding(DataBindingComponent component, View root, ImageView pageImage, TextView descriptionText,
            TextView hintText, ImageView hintImage) {
        super(component, root, 0);
        this.pageImage = pageImage;
        this.descriptionText = descriptionText;
        this.hintText = hintText;
        this.hintImage = hintImage;
    }

    public static WalkThroughPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.walk_through_page, parent, attachToParent);
    }

    public WalkThroughPage getPage() {
        return mPage;
    }

    public void setPage(WalkThroughPage page) {
        // The field is assigned before the bit is marked, so the rebind that follows reads the new
        // page.
        this.mPage = page;
        synchronized (this) {
            // OR keeps bits that are already pending: after invalidateAll the word is 2, and this
            // makes it 3.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops a pending page bit, but bit 2 alone still passes the mask of 3 used
            // in executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and clearing in one locked step means a setPage that arrives while the views
            // are written leaves a fresh bit for the next pass.
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        WalkThroughPage page = mPage;
        // Mask 3 matches either bit, and the initial -1 matches too. With a null page nothing is
        // written and the views keep their old content, even though the flags are already cleared.
        if ((flags & 3L) != 0L && page != null) {
            pageImage.setImageBitmap(page.getImage());
            hintImage.setImageBitmap(page.getHintImage());
            descriptionText.setText(page.getDescription());
            hintText.setText(page.getHint());
            // A null hint sets GONE, so the view takes no space; any non-null hint, even empty
            // text, makes it visible.
            hintText.setVisibility(page.getHint() == null ? View.GONE : View.VISIBLE);
        }
    }
}
