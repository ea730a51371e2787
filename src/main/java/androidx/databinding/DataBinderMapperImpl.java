package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by name: it answers for the app's layouts through the app's
 * own mapper and, through that mapper's dependencies, for the libraries' layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.torriren.easylife.DataBinderMapperImpl());
  }
}
