/*
 * Declares the data-binding holder for the image item layout: four child views plus static
 * factories. The factories either inflate R.layout.image_medication_item or bind a view that
 * already exists. Instances come only through ViewDataBinding.inflateInternal or bind, where the
 * data binding library maps the layout id to a concrete subclass; the constructor just stores the
 * views it is handed. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the deprecated overloads take the component
 * explicitly.
 */
package com.garlelio.hrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlelio.hrm.R;

public abstract class ImageMedicationItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView imageCard;

  @NonNull
  public final AppCompatImageView removeImage;

  @NonNull
  public final AppCompatImageView selectedImage;

  @NonNull
  public final View topImageView;

  /**
   * Protected, so only a subclass supplies the views. _localFieldCount tells ViewDataBinding how
   * many observable fields to track.
   */
  protected ImageMedicationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView imageCard, AppCompatImageView removeImage, AppCompatImageView selectedImage,
      View topImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCard = imageCard;
    this.removeImage = removeImage;
    this.selectedImage = selectedImage;
    this.topImageView = topImageView;
  }

  @NonNull
  public static ImageMedicationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set through DataBindingUtil and can be null when none
    // was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageMedicationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the generic return type. root and attachToRoot are handled
    // by the library, unlike the manual addView used by the view-binding classes.
    return ViewDataBinding.<ImageMedicationItemBinding>inflateInternal(inflater, R.layout.image_medication_item, root, attachToRoot, component);
  }

  @NonNull
  public static ImageMedicationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageMedicationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImageMedicationItemBinding>inflateInternal(inflater, R.layout.image_medication_item, null, false, component);
  }

  @NonNull
  public static ImageMedicationItemBinding bind(@NonNull View view) {
    // view should come from this layout, because bind resolves the binding class from
    // R.layout.image_medication_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageMedicationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed here maps to this class's implementation.
    return (ImageMedicationItemBinding)bind(component, view, R.layout.image_medication_item);
  }
}
