package androidx.databinding;

/**
 * The app's binding mapper, which DataBindingUtil loads by this name: it chains the mapper of each
 * package that has binding layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.mitania.jumpool.DataBinderMapperImpl());
    addMapper(new com.mitania.signlib.DataBinderMapperImpl());
    addMapper(new com.mitania.homelib.DataBinderMapperImpl());
    addMapper(new com.mitania.drvierlib.DataBinderMapperImpl());
    addMapper(new com.mitania.mywallet.DataBinderMapperImpl());
    addMapper(new com.mitania.settinglib.DataBinderMapperImpl());
    addMapper(new com.mitania.personalapp.DataBinderMapperImpl());
  }
}
