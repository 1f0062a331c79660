// Small replacement of the media library's track output: records the bytes and times it receives.
package internal;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class SampleOutput {
    public final ByteArrayOutputStream data = new ByteArrayOutputStream();
    public final List<Long> times = new ArrayList<>();

    public void writeSampleData(ByteReader reader, int length) {
        for (int i = 0; i < length; i++) {
            data.write(reader.readUnsignedByte());
        }
    }

    public void writeSampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData) {
        times.add(timeUs);
    }
}
