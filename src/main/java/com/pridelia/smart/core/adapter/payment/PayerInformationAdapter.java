/*
 * Edits a list of payers in place. Each row has three EditTexts for name, student number and
 * phone, and every text change is written straight into the PayerInformationBean at the holder's
 * current position. Watchers are swapped on each bind through the EditText's tag, so a recycled
 * row stops updating the item it showed before. The delete view is registered for child clicks.
 */
package com.pridelia.smart.core.adapter.payment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.payment.PayerInformationBean;
import com.pridelia.smart.utils.SimpleTextWatcher;

import org.jetbrains.annotations.NotNull;

public class PayerInformationAdapter extends BaseQuickAdapter<PayerInformationBean, BaseViewHolder> {

    public PayerInformationAdapter() {
        super(R.layout.item_list_payer_information);

        // Registering tv_delete routes taps on it to the adapter's child-click listener.
        addChildClickViewIds(R.id.tv_delete);
    }

    /**
     * Keeps at most one watcher on each EditText. The tag holds the watcher added last, which is
     * removed before the new one is stored and attached. Without this, every rebind of a recycled
     * row would stack another watcher writing to other items.
     */
    private static void replaceWatcher(EditText editText, TextWatcher watcher) {
        Object old = editText.getTag();
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
        editText.setTag(watcher);
        editText.addTextChangedListener(watcher);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, PayerInformationBean item) {

        EditText editTextText = helper.getView(R.id.et_name);
        EditText editTextText2 = helper.getView(R.id.et_xuehao);
        EditText editTextText3 = helper.getView(R.id.et_phone);


        replaceWatcher(editTextText2, new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The position is read when the text changes rather than when the row is bound, so
                // the value lands in whichever item the holder shows at that moment.
                getData().get(helper.getAdapterPosition()).setStudentNumber(s.toString());
            }
        });

        replaceWatcher(editTextText, new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                getData().get(helper.getAdapterPosition()).setStudentName(s.toString());
            }
        });

        replaceWatcher(editTextText3, new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                getData().get(helper.getAdapterPosition()).setStudentMobile(s.toString());
            }
        });


    }
}
