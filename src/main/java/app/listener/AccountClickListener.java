/*
 * Forwards a click on the item at position of an AccountAdapter to
 * adapter.clickListener.onItemClick, passing the index and adapter.accounts.get(position), which
 * is looked up at click time.
 */
package app.listener;

import android.view.View;

import com.galdedor.android.ui.adapter.AccountAdapter;

public class AccountClickListener implements View.OnClickListener {

    public final AccountAdapter adapter;
    public final int position;

    public AccountClickListener(AccountAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.clickListener.onItemClick(position, adapter.accounts.get(position));
    }
}
