/*
 * Registers the app package's binder mapper into the merged mapper when constructed.
 */
package android.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new garbedor.golfapp.DataBinderMapperImpl());
  }
}
