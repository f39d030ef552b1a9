package com.garvetor.mobiletechbooks.model.services.ppf;

import java.util.List;

/**
 * List form of IMapper; implementations map a whole list in one call.
 */
public interface IMapperList<I, O> extends IMapper<List<I>, List<O>> {
    @Override
    List<O> map(List<I> list);
}
