/*
 * Launching LoqrActivity makes Robolectric start LoqrApplication, whose start registers the app
 * info, external modules and module infos checked here.
 */
package io.velsalio.mobile.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.velsalio.loqrnacl.LoqrnaclBootstrap;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoqrApplicationTest {

    @Test
    public void startRegistersAppInfoExternalModulesAndModuleInfos() {
        Robolectric.buildActivity(LoqrActivity.class).setup();

        assertTrue(TiApplication.getInstance() instanceof LoqrApplication);
        assertTrue(TiApplication.getInstance().getAppInfo() instanceof LoqrAppInfo);
        List<String> ids = Arrays.asList("count.ly.messaging", "ti.cloudpush", "io.velsalio.loqrnacl", "io.velsalio.qrcode");
        Map<String, ?> modules = ((V8Runtime) KrollRuntime.getInstance()).getExternalModules();
        // The order is checked because the stub V8Runtime keeps modules in insertion order.
        assertEquals(ids, Arrays.asList(modules.keySet().toArray()));
        assertEquals(LoqrnaclBootstrap.class, modules.get("io.velsalio.loqrnacl"));
        // A TreeSet is used because the stub KrollModule keeps infos keyed and sorted by module
        // id.
        assertEquals(new TreeSet<>(ids), KrollModule.getCustomModuleInfo().keySet());
    }
}
