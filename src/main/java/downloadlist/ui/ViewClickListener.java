package downloadlist.ui;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import app.databinding.TabsBinding;
import jp.lorvevel.ringtone.google.downloadlist.DownloadListFragment;
import jp.lorvevel.ringtone.google.walkthrough.WalkThroughFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handler for several screens. The action code decides how host is cast, so code and host type
 * must match.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int action;
    public final Object host;

    public ViewClickListener(int i, Object obj) {
        this.action = i;
        this.host = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.host;
        switch (this.action) {
            case 0:
                DownloadListFragment downloadListFragment = (DownloadListFragment) obj;
                Intrinsics.checkNotNullParameter(downloadListFragment, "$parent");
                TabsBinding tabsBinding = downloadListFragment.binding;
                Intrinsics.checkNotNull(tabsBinding);
                tabsBinding.viewPager.setCurrentItem(1);
                return;
            case 1:
                DownloadListFragment2 downloadListFragment2 = (DownloadListFragment2) obj;
                Intrinsics.checkNotNullParameter(downloadListFragment2, "this$0");
                List selected = (List) downloadListFragment2.getTabOrderViewModel().selectedItems.d();
                // A null or empty selection returns early, so no dialog opens.
                if (selected == null || selected.isEmpty()) {
                    return;
                }
                DownloadListFragment2.DeleteDialogAction deleteDialogAction = new DownloadListFragment2.DeleteDialogAction(downloadListFragment2, selected);
                DownloadListFragment2.HelperInvokeAction helperInvokeAction = new DownloadListFragment2.HelperInvokeAction(downloadListFragment2);
                downloadListFragment2.ringtoneHelper.run(deleteDialogAction, helperInvokeAction);
                return;
            case 2:
                com.google.android.material.datepicker.r_2 datePicker = (com.google.android.material.datepicker.r_2) obj;
                datePicker.d1.setEnabled(datePicker.c0().u());
                datePicker.b1.toggle();
                // Q0 flips between 0 and 1. Any value other than 1, such as 2, becomes 1.
                datePicker.Q0 = datePicker.Q0 == 1 ? 0 : 1;
                datePicker.g0(datePicker.b1);
                datePicker.f0();
                return;
            case 3:
                WalkThroughFragment walkThroughFragment = (WalkThroughFragment) obj;
                Intrinsics.checkNotNullParameter(walkThroughFragment, "this$0");
                androidx.navigation.fragment.b_2.Z(walkThroughFragment).f(2131231299, null);
                return;
            default:
                u2.r_2 delegate = (u2.r_2) obj;
                TextView textView = delegate.f;
                // When the delegate has no text view, nothing happens and q() is not called.
                if (textView != null) {
                    // The cursor position is read before the transformation changes and put back
                    // afterwards, so toggling does not move the caret.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = delegate.f;
                    // Toggle between hidden and visible password text
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        delegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        delegate.f.setTransformationMethod(null);
                    }
                    // A negative value means there was no selection, so nothing is restored.
                    if (selectionEnd >= 0) {
                        delegate.f.setSelection(selectionEnd);
                    }
                    // Runs only after the text view has been updated.
                    delegate.q();
                    return;
                }
                return;
        }
    }
}
