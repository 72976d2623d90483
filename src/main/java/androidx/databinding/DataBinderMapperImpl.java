package androidx.databinding;

/**
 * The app's mapper registry, as a data-binding build generates it: the app's layouts and the
 * mappers they depend on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new app.lorrenia.LayoutBinderMapper());
    }
}
