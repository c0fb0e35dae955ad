/*
 * View contract made of the BaseView members plus display of a loaded envelope list.
 */
package app.envelope;

import com.galdedor.android.bean.EnvelopeBean;

import java.util.List;

import app.mvp.BaseView;

public interface EnvelopeView extends BaseView {
  void showEnvelopes(List<EnvelopeBean> beans);
}
