// Plain stand-in for the commercial ti.cloudpush module's bootstrap: it loads nothing.
package ti.cloudpush;

import org.appcelerator.kroll.KrollExternalModule;

public class CloudpushBootstrap implements KrollExternalModule {
	@Override
	public void bootstrap() {
	}
}
