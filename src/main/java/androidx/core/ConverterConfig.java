/*
 * Abstract holder of an entry list. create passes the list to ye, and defaultSharedSetting builds
 * a JSON DataEncoder.
 */
package androidx.core;

import com.google.android.datatransport.cct.internal.AutoBatchedLogRequestEncoder;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.util.List;

public abstract class ConverterConfig {
    public static ConverterConfig create(List list) {
        return new ye(list);
    }

    public static DataEncoder defaultSharedSetting() {
        // The encoder uses AutoBatchedLogRequestEncoder's configuration and leaves null-valued
        // fields out of the output.
        return new JsonDataEncoderBuilder().configureWith(AutoBatchedLogRequestEncoder.CONFIG).ignoreNullValues(true).build();
    }

    public abstract List getEntries();
}
