package builders;

import android.app.Service;

import com.ixtevel.android.AppSingletonComponent;
import com.ixtevel.android.ServiceBuilder;
import com.ixtevel.android.ServiceCImpl;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

/**
 * The service component builder: the Hilt part of the merged app/enummap/ServiceBuilder.kt
 * (constructor(Int), service, build), whose other branches are protobuf and WorkManager internals
 * that stay out of the build.
 */
public final class ServiceBuilderImpl implements ServiceBuilder {
  public AppSingletonComponent component;

  public Service service;

  public ServiceBuilderImpl(int variant) {
  }

  @Override
  public ServiceComponentBuilder service(Service service) {
    this.service = Preconditions.checkNotNull(service);
    return this;
  }

  @Override
  public ServiceComponent build() {
    Preconditions.checkBuilderRequirement(service, Service.class);
    return new ServiceCImpl(component);
  }
}
