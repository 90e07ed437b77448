package cn.galvalin.fgame.host;

import android.net.Uri;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.datasource.DataSource;
import org.junit.Test;

public class ScratchStartTest extends AppTest {
    @Test
    public void fresco() throws Exception {
        DataSource ds = Fresco.getImagePipeline().fetchDecodedImage(ImageRequestBuilder.newBuilderWithSource(Uri.parse(server.baseUrl() + "img/x.png")).build(), Host.app());
        for (int i = 0; i < 100 && !ds.isFinished(); i++) { Host.idle(); Thread.sleep(50); }
        System.out.println("SCRATCH finished=" + ds.isFinished() + " failed=" + ds.hasFailed() + " result=" + ds.getResult() + " " + server.requests());
        if (ds.getFailureCause() != null) ds.getFailureCause().printStackTrace(System.out);
    }
}
