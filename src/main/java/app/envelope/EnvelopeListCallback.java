package app.envelope;

import com.galdedor.android.bean.EnvelopeBean;

import java.util.List;

import app.mvp.ErrorView;

// Represents a response result callback
public interface EnvelopeListCallback extends ErrorView {
  void onEnvelopesLoaded(List<EnvelopeBean> beans);
}
