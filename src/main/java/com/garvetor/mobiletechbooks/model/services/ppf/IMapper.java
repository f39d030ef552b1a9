package com.garvetor.mobiletechbooks.model.services.ppf;

public interface IMapper<I, O> {
    O map(I i);
}
