/*
 * Data binding mapper for a module that binds no layouts of its own. Every layout lookup answers
 * null, and collectDependencies points data binding at the base adapters mapper so that mapper's
 * lookups are tried instead.
 */
package jp.lorvevel.ringtone.google.corecomponent;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/** Mapper of the corecomponent module, which has no layouts of its own: it binds none. */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The list holds this one dependency. It is the mapper tried when this one answers null.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Null for any layout id, here and in the many-roots overload below, tells the caller this
   * mapper owns no such layout.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }
}
