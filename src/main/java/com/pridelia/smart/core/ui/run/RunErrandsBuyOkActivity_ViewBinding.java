/*
 * Binds views from the buy-confirmation layout onto fields of RunErrandsBuyOkActivity and wires
 * their click listeners. The constructor looks up each id under a root view, casts it to the
 * field's widget type and stores it on the activity. Thirteen clickable views also get a
 * debouncing listener that forwards to target.onViewClicked, and those views are kept in this
 * object's own fields. unbind may run once after construction: it nulls the activity's view
 * fields, detaches every listener and drops the kept views, so the activity no longer holds any of
 * them.
 */
package com.pridelia.smart.core.ui.run;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.smart.R;

public class RunErrandsBuyOkActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bound views; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private RunErrandsBuyOkActivity target;

  /**
   * Each view that carries a click listener is also kept in one of these holder fields, apart from
   * the activity's fields, so unbind can detach the listener even from views the activity has no
   * field for.
   */
  private View ivBack123View;

  private View llZhidingAddrView;

  private View llJiujinAddrView;

  private View tvAddressDeliveryFalse1View;

  private View llAddressDeliveryTrue1View;

  private View llAddressDeliveryFalse2View;

  private View llAddressDelivery2View;

  private View btnXieyiView;

  private View tvSubmitView;

  private View rlPurchaseDetailsView;

  /**
   * The tvDelete, ivTanchuang and ivDelete views are held only here, because the activity is given
   * no field for them.
   */
  private View tvDeleteView;

  private View ivTanchuangView;

  private View ivDeleteView;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole activity
   * window; the content view must already be set, or the required lookups below fail.
   */
  public RunErrandsBuyOkActivity_ViewBinding(RunErrandsBuyOkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. Each required lookup throws an exception quoting its description
   * string when the id is missing, so the layout must contain every id listed here.
   */
  public RunErrandsBuyOkActivity_ViewBinding(final RunErrandsBuyOkActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the looked-up view while it is cast onto the
    // activity field, saved into the matching holder field and given its listener.
    View view;
    // Views without a listener use findRequiredViewAsType, which looks up and casts in one call.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", LinearLayout.class);
    // Clickable views take two steps, findRequiredView and then castView, so the same View object
    // can be stored on the activity under its widget type and kept untyped here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back123, "field 'ivBack123' and method 'onViewClicked'");
    target.ivBack123 = Utils.castView(view, R.id.iv_back123, "field 'ivBack123'", ImageView.class);
    ivBack123View = view;
    // DebouncingOnClickListener suppresses a rapid repeat click before passing it on. doClick
    // hands over the clicked view, so the single onViewClicked handler shared by all thirteen
    // views can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle123 = Utils.findRequiredViewAsType(source, R.id.tv_title123, "field 'tvTitle123'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.imgZhidingAddr = Utils.findRequiredViewAsType(source, R.id.img_zhiding_addr, "field 'imgZhidingAddr'", ImageView.class);
    target.tvZhidingAddr = Utils.findRequiredViewAsType(source, R.id.tv_zhiding_addr, "field 'tvZhidingAddr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zhiding_addr, "field 'llZhidingAddr' and method 'onViewClicked'");
    target.llZhidingAddr = Utils.castView(view, R.id.ll_zhiding_addr, "field 'llZhidingAddr'", LinearLayout.class);
    llZhidingAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgJiujinAddr = Utils.findRequiredViewAsType(source, R.id.img_jiujin_addr, "field 'imgJiujinAddr'", ImageView.class);
    target.tvJiujinAddr = Utils.findRequiredViewAsType(source, R.id.tv_jiujin_addr, "field 'tvJiujinAddr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jiujin_addr, "field 'llJiujinAddr' and method 'onViewClicked'");
    target.llJiujinAddr = Utils.castView(view, R.id.ll_jiujin_addr, "field 'llJiujinAddr'", LinearLayout.class);
    llJiujinAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_delivery_false_1, "field 'tvAddressDeliveryFalse1' and method 'onViewClicked'");
    target.tvAddressDeliveryFalse1 = Utils.castView(view, R.id.tv_address_delivery_false_1, "field 'tvAddressDeliveryFalse1'", TextView.class);
    tvAddressDeliveryFalse1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAddressDeliveryTrue1 = Utils.findRequiredViewAsType(source, R.id.tv_address_delivery_true_1, "field 'tvAddressDeliveryTrue1'", TextView.class);
    target.tvNameDeliveryTrue1 = Utils.findRequiredViewAsType(source, R.id.tv_name_delivery_true_1, "field 'tvNameDeliveryTrue1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address_delivery_true_1, "field 'llAddressDeliveryTrue1' and method 'onViewClicked'");
    target.llAddressDeliveryTrue1 = Utils.castView(view, R.id.ll_address_delivery_true_1, "field 'llAddressDeliveryTrue1'", LinearLayout.class);
    llAddressDeliveryTrue1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address_delivery_false_2, "field 'llAddressDeliveryFalse2' and method 'onViewClicked'");
    target.llAddressDeliveryFalse2 = Utils.castView(view, R.id.ll_address_delivery_false_2, "field 'llAddressDeliveryFalse2'", TextView.class);
    llAddressDeliveryFalse2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAddressDeliveryTrue2 = Utils.findRequiredViewAsType(source, R.id.tv_address_delivery_true_2, "field 'tvAddressDeliveryTrue2'", TextView.class);
    target.tvNameDeliveryTrue2 = Utils.findRequiredViewAsType(source, R.id.tv_name_delivery_true_2, "field 'tvNameDeliveryTrue2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address_delivery_true_2, "field 'llAddressDelivery2' and method 'onViewClicked'");
    target.llAddressDelivery2 = Utils.castView(view, R.id.ll_address_delivery_true_2, "field 'llAddressDelivery2'", LinearLayout.class);
    llAddressDelivery2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_xieyi, "field 'btnXieyi' and method 'onViewClicked'");
    target.btnXieyi = Utils.castView(view, R.id.btn_xieyi, "field 'btnXieyi'", Button.class);
    btnXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPatuiPrice = Utils.findRequiredViewAsType(source, R.id.tv_patui_price, "field 'tvPatuiPrice'", TextView.class);
    target.tvAddrNum = Utils.findRequiredViewAsType(source, R.id.tv_addr_num, "field 'tvAddrNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBootom = Utils.findRequiredViewAsType(source, R.id.ll_bootom, "field 'llBootom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_purchase_details, "field 'rlPurchaseDetails' and method 'onViewClicked'");
    target.rlPurchaseDetails = Utils.castView(view, R.id.rl_purchase_details, "field 'rlPurchaseDetails'", RelativeLayout.class);
    rlPurchaseDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llQuhuoAddress = Utils.findRequiredViewAsType(source, R.id.ll_quhuo_address, "field 'llQuhuoAddress'", LinearLayout.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'cbCheckAll'", CheckBox.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", TextView.class);
    // These three ids are bound for clicks only: the description names just the method, and no
    // activity field is assigned, so the view lives only in its holder field.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tanchuang, "method 'onViewClicked'");
    ivTanchuangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because target is cleared before anything else.
   * The local copy lets the rest of the method still reach the activity.
   */
  @Override
  public void unbind() {
    RunErrandsBuyOkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references into the view hierarchy; any use of
    // these fields after unbind sees null.
    target.rlTop = null;
    target.ivBack123 = null;
    target.tvTitle123 = null;
    target.rlTitle = null;
    target.etContent = null;
    target.imgZhidingAddr = null;
    target.tvZhidingAddr = null;
    target.llZhidingAddr = null;
    target.imgJiujinAddr = null;
    target.tvJiujinAddr = null;
    target.llJiujinAddr = null;
    target.tvAddressDeliveryFalse1 = null;
    target.tvAddressDeliveryTrue1 = null;
    target.tvNameDeliveryTrue1 = null;
    target.llAddressDeliveryTrue1 = null;
    target.llAddressDeliveryFalse2 = null;
    target.tvAddressDeliveryTrue2 = null;
    target.tvNameDeliveryTrue2 = null;
    target.llAddressDelivery2 = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.tvWeight = null;
    target.btnXieyi = null;
    target.tvPatuiPrice = null;
    target.tvAddrNum = null;
    target.tvSubmit = null;
    target.llBootom = null;
    target.rlPurchaseDetails = null;
    target.llQuhuoAddress = null;
    target.listContent = null;
    target.cbCheckAll = null;
    target.etPrice = null;

    // Removes the listeners so the views no longer hold anonymous listeners that reference the
    // activity, then drops the holders. No holder is null here: the constructor either assigns all
    // of them or throws.
    ivBack123View.setOnClickListener(null);
    ivBack123View = null;
    llZhidingAddrView.setOnClickListener(null);
    llZhidingAddrView = null;
    llJiujinAddrView.setOnClickListener(null);
    llJiujinAddrView = null;
    tvAddressDeliveryFalse1View.setOnClickListener(null);
    tvAddressDeliveryFalse1View = null;
    llAddressDeliveryTrue1View.setOnClickListener(null);
    llAddressDeliveryTrue1View = null;
    llAddressDeliveryFalse2View.setOnClickListener(null);
    llAddressDeliveryFalse2View = null;
    llAddressDelivery2View.setOnClickListener(null);
    llAddressDelivery2View = null;
    btnXieyiView.setOnClickListener(null);
    btnXieyiView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    rlPurchaseDetailsView.setOnClickListener(null);
    rlPurchaseDetailsView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    ivTanchuangView.setOnClickListener(null);
    ivTanchuangView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
