package androidx.databinding;

/** The app's mapper: the module mappers, each with the mappers it depends on. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new jp.lorvevel.ringtone.google.web.DataBinderMapperImpl());
        addMapper(new jp.lorvevel.ringtone.google.corecomponent.DataBinderMapperImpl());
    }
}
