/*
 * Binds the store's product list to a RecyclerView. Each row is filled with the product's image,
 * reward text and price, and a tap on the row is reported back to the StoreFragment with the
 * product and its position. The list is held by reference, so changes made to it elsewhere, such
 * as prices set later, appear once the owner calls notifyDataSetChanged.
 */
package com.jalletro.fun_games.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalletro.fun_games.R;
import com.jalletro.fun_games.fragments.StoreFragment;
import com.jalletro.fun_games.models.Product;

import java.util.ArrayList;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductHolder> {
    private final ArrayList<Product> products;
    private final StoreFragment screen;

    /**
     * The activity argument is not kept; rows are inflated with the fragment's layout inflater.
     */
    public ProductAdapter(Activity activity, ArrayList<Product> products, StoreFragment screen) {
        this.products = products;
        this.screen = screen;
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets the RecyclerView add the row itself while the row still gets the
        // parent's layout params.
        return new ProductHolder(screen.getLayoutInflater().inflate(R.layout.activity_store_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ProductHolder holder, int position) {
        Product product = products.get(position);
        View view = holder.itemView;
        ((ImageView) view.findViewById(R.id.product_image)).setImageResource(product.getImage());
        ((TextView) view.findViewById(R.id.product_reward)).setText(product.getRewardAmount() + (product.getRewardType() == 1 ? " Coins" : " Diamonds"));
        ((TextView) view.findViewById(R.id.product_price)).setText(product.getPrice());
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * An inner class so it can reach the adapter's list and fragment. The whole row is the click
     * target.
     */
    class ProductHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ProductHolder(View view) {
            super(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's current position, which can differ from the one
            // it was bound at after the list changes.
            screen.onProductClicked(products.get(getAdapterPosition()), getAdapterPosition());
        }
    }
}
