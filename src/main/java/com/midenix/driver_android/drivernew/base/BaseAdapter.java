/*
 * Base for RecyclerView list adapters. ListAdapter keeps the current list and diffs each new one
 * with the callback given to the constructor, while subclasses create and bind the holders.
 * onCreateViewHolder attaches one click handler per holder. onBindViewHolder hands each holder the
 * item at its position.
 */
package com.midenix.driver_android.drivernew.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List adapter whose subclasses create and bind their own holders. A tap on a row goes to the
 * item click listener, when one is set, with the row's item and current position.
 */
public abstract class BaseAdapter<T> extends ListAdapter<T, RecyclerView.ViewHolder> {

  private final Context context;

  /**
   * Built once from the constructor's context, so subclasses can inflate rows in createItemHolder
   * without looking it up again.
   */
  private final LayoutInflater layoutInflater;

  /**
   * Null until setItemClickListener is called. The click handler reads it on every tap, so a
   * listener set later still applies to existing rows.
   */
  private OnItemClickListener<T> itemClickListener;

  public BaseAdapter(Context context, DiffUtil.ItemCallback<T> diffCallback) {
    super(diffCallback);
    this.context = context;
    this.layoutInflater = LayoutInflater.from(context);
  }

  public Context getContext() {
    return context;
  }

  public LayoutInflater getLayoutInflater() {
    return layoutInflater;
  }

  public OnItemClickListener<T> getItemClickListener() {
    return itemClickListener;
  }

  public void setItemClickListener(OnItemClickListener<T> itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  public abstract RecyclerView.ViewHolder createItemHolder(ViewGroup viewGroup, int itemType);

  public abstract void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, T data, int position);

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    final RecyclerView.ViewHolder holder = createItemHolder(parent, viewType);
    holder.itemView.setOnClickListener(v -> {
      // The position is read at click time, not when the holder is created, because a recycled
      // holder shows different rows. NO_POSITION (-1) means the row is being removed or is not
      // laid out yet, so that click is dropped.
      int position = holder.getAdapterPosition();
      if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
        itemClickListener.onItemClick(v, getItem(position), position);
      }
    });
    return holder;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    bindItemViewHolder(holder, getItem(position), position);
  }

  /**
   * Compares items with equals, for both identity and contents.
   */
  public static class BaseDiffCallback<T> extends DiffUtil.ItemCallback<T> {

    @Override
    public boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem) {
      // Because equals decides both checks, an item whose fields changed counts as a different
      // item. DiffUtil then reports a removal and an insertion rather than a change.
      return oldItem.equals(newItem);
    }

    @SuppressLint("DiffUtilEquals")
    @Override
    public boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem) {
      return oldItem.equals(newItem);
    }
  }
}
