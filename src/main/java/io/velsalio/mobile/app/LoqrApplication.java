/*
 * Application entry point that sets up the Titanium runtime. It installs app info and asset
 * decryption, then registers bootstrap classes for four external modules with a V8 runtime before
 * initializing Kroll with it. After postOnCreate it calls the startup hooks of the Countly,
 * Loqrnacl and QR code modules and records metadata for each module. verifyCustomModules is
 * overridden to do nothing.
 */
package io.velsalio.mobile.app;

import count.ly.messaging.TitaniumCountlyAndroidMessagingBootstrap;
import count.ly.messaging.TitaniumCountlyAndroidMessagingModule;

import io.velsalio.loqrnacl.LoqrnaclBootstrap;
import io.velsalio.loqrnacl.LoqrnaclModule;
import io.velsalio.qrcode.LoqrqrcodeBootstrap;
import io.velsalio.qrcode.LoqrqrcodeModule;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

import ti.cloudpush.CloudpushBootstrap;

public final class LoqrApplication extends TiApplication
{
    private static final String TAG = "LoqrApplication";

    @Override
    public void onCreate() {
        super.onCreate();

        // appInfo has to be set before postAppInfo publishes it.
        appInfo = new LoqrAppInfo(this);
        postAppInfo();
        // From here on, Kroll asset reads go through AssetCryptImpl.
        KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());

        V8Runtime v8Runtime = new V8Runtime();
        // Each bootstrap is keyed by module id and added before KrollRuntime.init hands the
        // runtime over.
        v8Runtime.addExternalModule("count.ly.messaging", TitaniumCountlyAndroidMessagingBootstrap.class);
        v8Runtime.addExternalModule("ti.cloudpush", CloudpushBootstrap.class);
		v8Runtime.addExternalModule("io.velsalio.loqrnacl", LoqrnaclBootstrap.class);
		v8Runtime.addExternalModule("io.velsalio.qrcode", LoqrqrcodeBootstrap.class);
        KrollRuntime.init(this, v8Runtime);

        // Runs only after the runtime is initialized.
        postOnCreate();

        // Each module's startup hook is followed by its metadata entry; cloudpush gets metadata
        // but no onAppCreate call here.
        TitaniumCountlyAndroidMessagingModule.onAppCreate(this);
        KrollModule.addCustomModuleInfo(new KrollModuleInfo("titanium-countly-android-messaging", "count.ly.messaging", "b12b20bf-69c8-4cfa-9f06-a5dd789d651d", "1.0.5", "titanium-countly-android-messaging", "Module Author", "MIT", "Copyright (c) 2015 by modules.example"));
        KrollModule.addCustomModuleInfo(new KrollModuleInfo("cloudpush", "ti.cloudpush", "2d542783-c83c-4597-bd61-1073aa16ece2", "3.4.1", "ACS Push notifications for Android",
                "Module Authors", "Appcelerator Commercial License", "Copyright (c) 2012-2014 by Appcelerator, Inc."));
        LoqrnaclModule.onAppCreate(this);
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("loqrnacl", "io.velsalio.loqrnacl", "b078d96d-51f3-4eea-8da0-9ec2d69851d1", "1.0.0", "loqrnacl", "Your Name", "Specify your license", "Copyright (c) 2016 by Your Company"));
		LoqrqrcodeModule.onAppCreate(this);
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("loqrqrcode", "io.velsalio.qrcode", "6c735a98-6630-48ee-b27a-a27f8fa8c98c", "2.0.1", "loqrqrcode", "dev@mail.example", "Specify your license", "Copyright (c) 2016 by Your Company"));
    }

    /**
     * Left empty, so no custom-module check runs against the root activity.
     */
    @Override
    public void verifyCustomModules(TiRootActivity rootActivity) {
    }
}
