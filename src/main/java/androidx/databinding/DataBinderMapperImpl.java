package androidx.databinding;

// What the data-binding compiler generates: DataBindingUtil loads this class by name and merges the app's mapper.
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.seltatix.apps.stock.DataBinderMapperImpl());
  }
}
