/*
 * Merged mapper whose only registered delegate is the app package's layout-to-binding mapper.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.midenix.driver_android.DataBinderMapperImpl());
  }
}
