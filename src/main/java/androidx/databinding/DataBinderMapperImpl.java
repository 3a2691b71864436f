/*
 * Finds binding classes by merging the mappers added in its constructor into one lookup.
 */
package androidx.databinding;

/** The app's mapper: the app module's mapper, which lists every feature mapper it depends on. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new jp.lorvevel.ringtone.google.tetsujin.DataBinderMapperImpl());
    }
}
